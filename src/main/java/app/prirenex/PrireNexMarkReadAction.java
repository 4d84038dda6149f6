/*
 * Coroutine body that makes the tab bar visible when launched. It captures a TabShellViewModel,
 * but the visibility call is static. The body runs to completion without suspending.
 */
package app.prirenex;

import app.tabroot.TabShellViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.posts.prirenex.PrireNexDestination$Content$1$1", f = "PrireNexDestination.kt", l = {}, m = "invokeSuspend")
public final class PrireNexMarkReadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $viewModel;

    public PrireNexMarkReadAction(TabShellViewModel tabShellViewModel, Continuation<? super PrireNexMarkReadAction> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance carrying the same view model and the new completion
        // continuation.
        return (Continuation<Unit>) (Continuation) new PrireNexMarkReadAction(this.$viewModel, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Starts the body at once with Unit as the initial result. The scope argument is only
        // cast.
        return ((PrireNexMarkReadAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before any work if the result passed in carries a failure.
        ResultKt.throwOnFailure(result);
        // There is no suspension point, so the COROUTINE_SUSPENDED marker read above is never
        // returned.
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
