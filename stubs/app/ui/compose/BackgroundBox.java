package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Decompiler-made name (stubs/NAMES.md): app.ui.compose.BackgroundBox is the file class of
 * BackgroundBox.kt (BackgroundBoxKt) as lowered callers name it; drawBackground and progress (the
 * names its callers give it) hand on to its drawBackground(modifier, size, colour) with the masks.
 */
public final class BackgroundBox {
    private BackgroundBox() {
    }

    public static void drawBackground(Modifier modifier, float size, long color, Composer composer, int changed, int dflt) {
        BackgroundBoxKt.drawBackground(modifier, size, color, composer, changed, dflt);
    }

    public static void progress(Modifier modifier, float size, long color, Composer composer, int changed, int dflt) {
        BackgroundBoxKt.drawBackground(modifier, size, color, composer, changed, dflt);
    }
}
