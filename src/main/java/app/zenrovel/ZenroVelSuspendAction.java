/*
 * A coroutine body that hides the tab bar once when launched, by calling the static
 * setTabBarVisible with false. The captured view model is used only for a null check, and there
 * are no suspension points, so the body finishes within its first resume. create makes a fresh
 * copy for each launch.
 */
package app.zenrovel;

import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.tabroot.TabShellViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.cylerel.app.incidents.zenrovel.ZenroVelDestination$Content$1$1", f = "ZenroVelDestination.kt", l = {}, m = "invokeSuspend")
public final class ZenroVelSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $viewModel;

    public ZenroVelSuspendAction(TabShellViewModel tabShellViewModel, Continuation<? super ZenroVelSuspendAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.$viewModel = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ZenroVelSuspendAction(this.$viewModel, (Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates an instance for the given scope and continuation and runs its body immediately
        // with Unit.
        return ((ZenroVelSuspendAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the tab bar is touched.
        ResultKt.throwOnFailure(obj);
        // Dereferencing the view model makes a null one throw before the static call runs.
        this.$viewModel.getClass();
        TabShellViewModel.setTabBarVisible(false);
        return UnitValue.INSTANCE;
    }
}
