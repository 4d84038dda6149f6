// Renamed-name hand-on (not project code): R8's `RefreshIndicator.show(refreshing, state, modifier,
// background, content, composer, changed)` is Material's `PullRefreshIndicator` (colours left to
// their defaults, as the lowered caller passes them).
package pullrefresh;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import lowered.LoweredComposablesKt;

public final class RefreshIndicator {
    private RefreshIndicator() {
    }

    public static void show(boolean refreshing, PullRefreshState state, Modifier modifier, long backgroundColor, long contentColor,
            Composer composer, int changed) {
        LoweredComposablesKt.loweredPullRefreshIndicator(refreshing, state, modifier, composer, 0);
    }
}
