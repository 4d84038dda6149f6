/*
 * Runs a one-step coroutine body that shows the tab bar. Each call to invoke builds a fresh copy
 * bound to the same TabShellViewModel and runs its body with Unit. The body calls
 * TabShellViewModel.setTabBarVisible(true) and returns Unit without suspending.
 */
package app.groups2;

import app.tabroot.TabShellViewModel;


import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.group.GroupDetailsDestination$Content$1$1", f = "GroupDetailsDestination.kt", l = {}, m = "invokeSuspend")
public final class GroupDetailsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel controller;

    public GroupDetailsSuspendLambda(TabShellViewModel tabShellViewModel, Continuation<? super GroupDetailsSuspendLambda> continuation2) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation2);
        this.controller = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The first argument is ignored; copies differ only in their continuation.
        return (Continuation<Unit>) (Continuation) new GroupDetailsSuspendLambda(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException before the body runs.
        return ((GroupDetailsSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the tab bar is touched.
        ResultKt.throwOnFailure(obj);
        // getClass only throws NullPointerException if controller is null. setTabBarVisible is static,
        // so the call never goes through this controller instance.
        this.controller.getClass();
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
