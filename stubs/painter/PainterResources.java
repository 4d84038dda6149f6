package painter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Decompiler-made name (stubs/NAMES.md): ui's painterResource(id) in lowered form; hands on to E1.c_2.a. */
public final class PainterResources {
    private PainterResources() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return E1.c_2.a(id, changed, composer);
    }
}
