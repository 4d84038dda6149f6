package app.onsite.summary;

import app.tabroot.AllIncidentReportsViewModel;
import continuations.Continuation2;
import coroutine.CoroutineScope;
import coroutinebase.DebugMetadata;
import coroutinebase.SuspendLambda;
import core.lazy.ResultKt;
import core.lazy.UnitValue;
import functions.Function2;
import intrinsics.CoroutineSingletons;

/**
 * Coroutine body that never suspends. One pass enables the incident reports view model and returns
 * Unit.
 */
@DebugMetadata(c = "net.cylerel.app.onsite.summary.OnSiteSummaryDestination$Content$1$1", f = "OnSiteSummaryDestination.kt", l = {}, m = "invokeSuspend")
public final class SummaryContentCoroutine extends SuspendLambda implements Function2 {
    public final AllIncidentReportsViewModel viewModel;

    public SummaryContentCoroutine(AllIncidentReportsViewModel allIncidentReportsViewModel, Continuation2<? super SummaryContentCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.viewModel = allIncidentReportsViewModel;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        // Builds a fresh instance for each launch, so every run has its own continuation.
        return (Continuation2<UnitValue>) (Continuation2) new SummaryContentCoroutine(this.viewModel, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SummaryContentCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getClass();
        // setEnabled is called statically. The getClass call above still throws
        // NullPointerException when viewModel is null.
        AllIncidentReportsViewModel.setEnabled(true);
        return UnitValue.INSTANCE;
    }
}
