/*
 * Coroutine body that reads the current index from a scroll position once, reports it to an index
 * callback, and finishes without suspending. create binds a new instance to the same callback and
 * scroll position, and invoke runs create and then invokeSuspend. Each launch reports one snapshot
 * of the index.
 */
package solvelin;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import db.Function2;
import pager.ScrollPosition;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.incidentfeed.IncidentsScreenKt$IncidentsScreen$4$2$1", f = "IncidentsScreen.kt", l = {}, m = "invokeSuspend")
public final class ListScrollReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Integer, Unit> onIndexChanged;
    public final ScrollPosition listState;

    public ListScrollReporter(Function1 onIndexChanged, ScrollPosition listState, Continuation completion) {
        super(2, completion);
        this.onIndexChanged = onIndexChanged;
        this.listState = listState;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        ScrollPosition listState = this.listState;
        return (Continuation<Unit>) (Continuation) new ListScrollReporter(onIndexChanged, listState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ListScrollReporter) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried by the resumed result before the scroll position is read, so
        // the callback only runs after a successful start.
        ResultKt.throwOnFailure(result);
        int index = listState.currentIndex();

        // Boxes the index because the callback takes an Object; new Integer always allocates a new
        // box, even for small values.
        Integer integer = new Integer(index);
        onIndexChanged.invoke(integer);
        return UnitValue.INSTANCE;
    }
}
