// Renamed-name hand-on (not project code): R8's `FlowStates.collect(flow, composer)` is
// `StateFlow.collectAsState()` (default context).
package flowstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowStates {
    private FlowStates() {
    }

    public static <T> State<T> collect(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
