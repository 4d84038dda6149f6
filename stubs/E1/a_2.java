// Renamed-name hand-on (not project code): R8's `E1.a_2.a(id, composer)` is `colorResource(id)`.
package E1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class a_2 {
    private a_2() {}

    public static long a(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
