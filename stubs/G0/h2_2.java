package G0;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 MaterialTheme, its getters made static by R8
 * (changed argument dropped): d colors, e shapes, f typography.
 */
public final class h2_2 {
    private h2_2() {
    }

    public static Colors d(Composer composer) {
        return MaterialTheme.INSTANCE.getColors(composer, 0);
    }

    public static Shapes e(Composer composer) {
        return MaterialTheme.INSTANCE.getShapes(composer, 0);
    }

    public static Typography f(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 0);
    }
}
