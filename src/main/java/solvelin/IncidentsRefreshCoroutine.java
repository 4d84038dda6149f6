package solvelin;

import app.tabroot.AllIncidentReportsViewModel;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import core.lazy.ResultKt;
import core.lazy.UnitValue;
import coroutine.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.incidentfeed.IncidentsDestination$Content$1$1", f = "IncidentsDestination.kt", l = {}, m = "invokeSuspend")
public final class IncidentsRefreshCoroutine extends SuspendLambda implements db.Function2 {
    public final AllIncidentReportsViewModel controller;

    public IncidentsRefreshCoroutine(AllIncidentReportsViewModel controller, Continuation2<? super IncidentsRefreshCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.controller = controller;
    }

    @Override
    public final Continuation2<UnitValue> create(Object o, Continuation2<?> completion) {
        return (Continuation2<UnitValue>) (Continuation2) new IncidentsRefreshCoroutine(controller, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invoke builds a fresh instance through create and runs it at once, with Unit as the
        // resume value.
        return ((IncidentsRefreshCoroutine) (Object) create((CoroutineScope) o, (Continuation2) o1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed result is rethrown here, before any refresh.
        ResultKt.throwOnFailure(result);
        // Throws NullPointerException when controller is null, even though refresh is called
        // statically.
        controller.getClass();
        AllIncidentReportsViewModel.refresh(true);
        return UnitValue.INSTANCE;
    }
}
