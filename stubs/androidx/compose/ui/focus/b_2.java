// Renamed-name hand-on (not project code): R8's `androidx.compose.ui.focus.b_2.a(modifier, requester)`
// is `Modifier.focusRequester(requester)`.
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {}

    public static Modifier a(Modifier modifier, FocusRequester requester) {
        return FocusRequesterModifierKt.focusRequester(modifier, requester);
    }
}
