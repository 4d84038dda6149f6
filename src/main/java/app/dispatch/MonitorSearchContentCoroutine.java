/*
 * Suspend lambda over a coroutine scope that captures a TabShellViewModel. When run, it marks the
 * tab bar visible and finishes without suspending. invoke creates a fresh instance through create
 * and then runs invokeSuspend with Unit as the starting result.
 */
package app.dispatch;

import app.tabroot.TabShellViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.search.monitors.MonitorSearchDestination$Content$1$1", f = "MonitorSearchDestination.kt", l = {}, m = "invokeSuspend")
public final class MonitorSearchContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $viewModel;

    public MonitorSearchContentCoroutine(TabShellViewModel viewModel, Continuation<? super MonitorSearchContentCoroutine> continuation) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored. The new instance captures the same view model and the
        // given continuation.
        return (Continuation<Unit>) (Continuation) new MonitorSearchContentCoroutine(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope, so any other type fails with ClassCastException
        // before the body runs.
        return ((MonitorSearchContentCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is read but never returned, since the body has no suspension point.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, it is rethrown here before the tab bar is
        // touched.
        ResultKt.throwOnFailure(result);
        // This only forces a NullPointerException on a null view model; setTabBarVisible itself is called
        // statically.
        this.$viewModel.getClass();
        TabShellViewModel.setTabBarVisible(true);
        // Finishing with Unit completes the coroutine right away.
        return UnitValue.INSTANCE;
    }
}
