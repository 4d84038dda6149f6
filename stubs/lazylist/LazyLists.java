// Renamed-name hand-on (not project code): R8's `LazyLists.column(modifier, state, contentPadding,
// reverseLayout, arrangement, alignment, fling, scrollEnabled, overscroll, content, composer,
// changed, defaults)` is `LazyColumn` as its callers lower it (the defaulted parameters left to
// their defaults).
package lazylist;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import lowered.LoweredComposablesKt;

public final class LazyLists {
    private LazyLists() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void column(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled,
            Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        LoweredComposablesKt.loweredLazyColumn(modifier == null ? Modifier.Companion : modifier, state, contentPadding, content, composer, 0);
    }
}
