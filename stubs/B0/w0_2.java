package B0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * R8-renamed name (stubs/NAMES.md): ui 1.7.6 StringResources_androidKt, changed argument dropped
 * by R8: k is stringResource(id), l stringResource(id, formatArgs).
 */
public final class w0_2 {
    private w0_2() {
    }

    public static String k(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String l(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}
