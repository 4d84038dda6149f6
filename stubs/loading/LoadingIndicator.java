// Renamed-name hand-on (not project code): R8's `LoadingIndicator.show(modifier, size, color,
// composer, changed, defaults)` is the app's loading spinner (`loading.LoadingIndicator`, its size
// and colour its own).
package loading;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    public static void show(Modifier modifier, float size, long color, Composer composer, int changed, int defaults) {
        LoadingIndicatorKt.LoadingIndicator(modifier, composer, 0, 0);
    }
}
