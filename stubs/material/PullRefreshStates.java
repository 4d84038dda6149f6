// Renamed-name hand-on (not project code): R8's `PullRefreshStates.remember(refreshing, onRefresh,
// composer)` is Material's `rememberPullRefreshState(refreshing, onRefresh)`.
package material;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lowered.LoweredComposablesKt;

public final class PullRefreshStates {
    private PullRefreshStates() {
    }

    public static PullRefreshState remember(boolean refreshing, Function0<Unit> onRefresh, Composer composer) {
        return LoweredComposablesKt.loweredPullRefreshState(refreshing, onRefresh, composer, 0);
    }
}
