package app.dispatch;

import app.tabroot.AllIncidentReportsViewModel;
import kotlinx.coroutines.CoroutineScope;
import continuation.Continuation2;
import core.lazy.ResultKt;
import core.lazy.UnitValue;
import coroutines.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "net.cylerel.app.search.monitors.MonitorSearchDestination$Content$1$1", f = "MonitorSearchDestination.kt", l = {}, m = "invokeSuspend")
public final class MonitorSearchContentCoroutine extends SuspendLambda implements Function2 {
    public final AllIncidentReportsViewModel $viewModel;

    public MonitorSearchContentCoroutine(AllIncidentReportsViewModel viewModel, Continuation2<? super MonitorSearchContentCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation2<UnitValue> create(Object value, Continuation2<?> continuation) {
        // Each call builds a fresh instance that carries only the view model. The value argument
        // is ignored.
        return (Continuation2<UnitValue>) (Continuation2) new MonitorSearchContentCoroutine(this.$viewModel, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MonitorSearchContentCoroutine) (Object) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        // This only forces a NullPointerException on a null view model; setActive itself is called
        // statically.
        this.$viewModel.getClass();
        AllIncidentReportsViewModel.setActive(true);
        return UnitValue.INSTANCE;
    }
}
