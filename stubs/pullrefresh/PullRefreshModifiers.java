// Renamed-name hand-on (not project code): R8's `PullRefreshModifiers.pullRefresh(modifier, state)`
// is Material's `Modifier.pullRefresh(state)`.
package pullrefresh;

import androidx.compose.material.pullrefresh.PullRefreshKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.ui.Modifier;

public final class PullRefreshModifiers {
    private PullRefreshModifiers() {
    }

    public static Modifier pullRefresh(Modifier modifier, PullRefreshState state) {
        return PullRefreshKt.pullRefresh(modifier, state, true);
    }
}
