/*
 * Provides a coroutine body that makes the tab bar visible and finishes at once. invoke copies
 * this lambda for the given continuation and runs the copy with Unit. The copy calls
 * TabShellViewModel.setTabBarVisible(true) and returns Unit without ever suspending.
 */
package onsite.attendance;

import app.tabroot.TabShellViewModel;


import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.onsite.attendance.OnSiteAttendanceDestination$Content$1$1", f = "OnSiteAttendanceDestination.kt", l = {}, m = "invokeSuspend")
public final class OnSiteAttendanceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel controller;

    public OnSiteAttendanceSuspendLambda(TabShellViewModel tabShellViewModel, Continuation<? super OnSiteAttendanceSuspendLambda> continuation2) {
        // The 2 is the arity, matching a scope plus a continuation.
        super(2, (Continuation) continuation2);
        this.controller = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The scope object is ignored; the copy shares this controller reference and takes the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new OnSiteAttendanceSuspendLambda(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, before the
        // body runs.
        return ((OnSiteAttendanceSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so in that case the tab bar stays unchanged.
        ResultKt.throwOnFailure(obj);
        // getClass only throws NullPointerException if controller is null. setTabBarVisible(true) is a
        // static call and ignores this controller.
        this.controller.getClass();
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
