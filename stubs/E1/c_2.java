// Renamed-name hand-on (not project code): R8's `E1.c_2.a(id, changed, composer)` is
// `painterResource(id)`.
package E1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class c_2 {
    private c_2() {}

    public static Painter a(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
