package zc;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Renamed name: kotlinx.coroutines.flow.StateFlowKt. {@code a} is MutableStateFlow(value). */
public final class q0_2 {
    private q0_2() {
    }

    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
