// Renamed-name hand-on (not project code): R8's `androidx.compose.ui.c_2` is ComposedModifierKt.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class c_2 {
    private c_2() {}

    /** `materializeModifier(composer, modifier)`, as Layout calls it. */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
