/*
 * Coroutine body that, once started, calls the tab shell view model's refresh with true and then
 * completes with the unit value. It never suspends, so one run of invokeSuspend does all of its
 * work. create builds a fresh instance bound to the same controller, and invoke runs create and
 * then invokeSuspend.
 */
package solvelin;

import app.tabroot.TabShellViewModel;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.cylerel.app.incidentfeed.IncidentsDestination$Content$1$1", f = "IncidentsDestination.kt", l = {}, m = "invokeSuspend")
public final class IncidentsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel controller;

    public IncidentsRefreshCoroutine(TabShellViewModel controller, Continuation<? super IncidentsRefreshCoroutine> completion) {
        super(2, (Continuation) completion);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new IncidentsRefreshCoroutine(controller, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((IncidentsRefreshCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed result carries a failure, so refresh only runs after a
        // successful start.
        ResultKt.throwOnFailure(result);
        // Throws NullPointerException when controller is null; refresh itself is called
        // statically, so the instance is not passed to it.
        controller.getClass();
        TabShellViewModel.refresh(true);
        return UnitValue.INSTANCE;
    }
}
