package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Decompiler-made name (stubs/NAMES.md): material's Icon(Painter, ...) in lowered form; hands on to G0.a2_2.a. */
public final class Icon {
    private Icon() {
    }

    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int dflt) {
        G0.a2_2.a(painter, contentDescription, modifier, tint, composer, changed, dflt);
    }
}
