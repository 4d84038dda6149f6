package Bc;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** Renamed name: kotlinx.coroutines.flow.FlowKt. Each member hands on to the operator named beside it. */
public final class e_2 {
    private e_2() {
    }

    /** stateIn(scope, started, initialValue) */
    public static <T> StateFlow<T> B(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    /** transformLatest */
    public static <T, R> Flow<R> C(Flow<? extends T> flow, Function3 transform) {
        return FlowKt.transformLatest(flow, transform);
    }

    /** debounce(timeoutMillis) */
    public static <T> Flow<T> k(Flow<? extends T> flow, long timeoutMillis) {
        return FlowKt.debounce(flow, timeoutMillis);
    }

    /** flowOn(context) */
    public static <T> Flow<T> u(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
