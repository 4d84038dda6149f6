/*
 * Kotlin suspend lambda taking one monitor record: create makes a fresh instance holding the
 * record, and invokeSuspend converts that record with MonitorMapper.toSummary. It never suspends,
 * so the summary is returned directly on the first resume.
 */
package monitor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.monitor.dao3.MonitorRecord;

/**
 * Maps each monitor record found by the monitor search.
 */
@DebugMetadata(
        c = "net.cylerel.app.core.features.monitor.MonitorUseCase$searchAllMonitors$2$1",
        f = "MonitorUseCase.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchAllMonitorsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MonitorUseCase useCase;

    // Set by create before invokeSuspend reads it; holds the MonitorRecord to convert.
    public Object item;

    public SearchAllMonitorsContinuation(
            MonitorUseCase monitorUseCase,
            Continuation<? super SearchAllMonitorsContinuation> continuation
    ) {
        super(2, (Continuation) continuation);
        this.useCase = monitorUseCase;
    }

    @Override
    public final Continuation<Unit> create(Object monitorRecord, Continuation<?> continuation) {
        SearchAllMonitorsContinuation continuation2 = new SearchAllMonitorsContinuation(useCase, (Continuation) continuation);
        continuation2.item = monitorRecord;
        return (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so concurrent calls never share the item field.
        return ((SearchAllMonitorsContinuation) (Object) create((MonitorRecord) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the record is touched.
        ResultKt.throwOnFailure(obj);
        // An item that is not a MonitorRecord fails here with ClassCastException.
        MonitorRecord record = (MonitorRecord) this.item;
        MonitorMapper mapper = this.useCase.monitorSearcher;
        return MonitorMapper.toSummary(record);
    }
}
