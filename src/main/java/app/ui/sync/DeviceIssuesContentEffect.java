/*
 * A coroutine body that, when run, calls TabShellViewModel.setTabBarVisible with true. invoke
 * builds a fresh instance with create, which copies the captured shell view model, and runs
 * invokeSuspend with Unit; no step suspends, so it completes at once.
 */
package app.ui.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.tabroot.TabShellViewModel;

@DebugMetadata(c = "net.cylerel.app.deviceissues.DeviceIssuesDestination$Content$1$1", f = "DeviceIssuesDestination.kt", l = {}, m = "invokeSuspend")
public final class DeviceIssuesContentEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $shell;

    public DeviceIssuesContentEffect(TabShellViewModel tabShellViewModel, Continuation<? super DeviceIssuesContentEffect> p) {
        super(2, (Continuation) p);
        this.$shell = tabShellViewModel;
    }

    // Ignores the scope argument; only the continuation is passed on.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> p) {
        return (Continuation<Unit>) (Continuation) new DeviceIssuesContentEffect(this.$shell, (Continuation) p);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((DeviceIssuesContentEffect) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the visibility call is skipped in that case.
        ResultKt.throwOnFailure(result);
        // Called statically with true, so the outcome is the same on every run.
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
