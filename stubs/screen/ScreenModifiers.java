// Renamed-name hand-on (not project code): R8's `ScreenModifiers.create(padding, modifier, insets,
// composer, defaults)` is the app's screen modifier (`app.ui.screenModifier(padding, modifier,
// insets)`).
package screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenModifiers {
    private ScreenModifiers() {
    }

    public static Modifier create(int padding, Modifier modifier, Object insets, Composer composer, int defaults) {
        return app.ui.ScreenModifierInsetsKt.screenModifier(padding, modifier == null ? Modifier.Companion : modifier, insets);
    }
}
