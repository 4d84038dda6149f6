package app.telvelia.ui;

import continuation.Continuation2;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import db.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

import app.tabroot.AllIncidentReportsViewModel;

/**
 * Coroutine body with no suspension point: one call runs it to the end and returns UnitValue.
 */
@DebugMetadata(c = "net.cylerel.app.telvelia.TelveLiaDestination$Content$1$1", f = "TelveLiaDestination.kt", l = {}, m = "invokeSuspend")
public final class SearchLoadingCoroutine extends SuspendLambda implements Function2 {
    public final AllIncidentReportsViewModel viewModel;

    public SearchLoadingCoroutine(AllIncidentReportsViewModel viewModel, Continuation2<? super SearchLoadingCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation) {
        // Each create gives a fresh instance carrying the same viewModel. invoke builds one and
        // runs invokeSuspend at once.
        return (Continuation2<UnitValue>) (Continuation2) new SearchLoadingCoroutine(this.viewModel, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkFailure(obj);
        // setRefreshing is called statically on AllIncidentReportsViewModel, not through the
        // viewModel field.
        AllIncidentReportsViewModel.setRefreshing(true);
        return UnitValue.INSTANCE;
    }
}
