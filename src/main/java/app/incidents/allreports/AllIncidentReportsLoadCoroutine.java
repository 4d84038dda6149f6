package app.incidents.allreports;

import app.tabroot.AllIncidentReportsViewModel;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

import db.Function2;

@DebugMetadata(c = "net.cylerel.app.incidentreports.allreports.AllIncidentReportsDestination$Content$1$1", f = "AllIncidentReportsDestination.kt", l = {}, m = "invokeSuspend")
public final class AllIncidentReportsLoadCoroutine extends SuspendLambda implements Function2 {
    public final AllIncidentReportsViewModel destination;

    public AllIncidentReportsLoadCoroutine(AllIncidentReportsViewModel destination, Continuation2<? super AllIncidentReportsLoadCoroutine> $completion) {
        super(2, (Continuation2) $completion);
        this.destination = destination;
    }

    @Override
    public final Continuation2<UnitValue> create(Object value, Continuation2<?> completion) {
        // A new instance per start keeps each run's continuation separate while carrying over the
        // view model reference.
        return (Continuation2) new AllIncidentReportsLoadCoroutine(destination, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AllIncidentReportsLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b($result);
        destination.getClass();
        // setActive is static, so the flag is not tied to this destination instance.
        AllIncidentReportsViewModel.setActive(true);
        return UnitValue.INSTANCE;
    }
}
