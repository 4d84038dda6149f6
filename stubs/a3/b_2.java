// Renamed-name hand-on (not project code): R8's `a3.b_2.c(flow, composer)` is
// `StateFlow.collectAsStateWithLifecycle()` with its defaults.
package a3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.StateFlow;

public final class b_2 {
    private b_2() {}

    public static <T> State<T> c(StateFlow<? extends T> flow, Composer composer) {
        // The default mask counts value parameters only (not the receiver): owner, state, context.
        return FlowExtKt.collectAsStateWithLifecycle(flow, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
    }
}
