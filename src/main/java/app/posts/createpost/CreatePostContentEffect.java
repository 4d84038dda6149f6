/*
 * Coroutine effect that hides the tab bar when it runs, by calling the static
 * TabShellViewModel.setTabBarVisible with false. It completes in one step without suspending.
 * create makes a fresh copy bound to the given continuation, and invoke runs that copy straight
 * away.
 */
package app.posts.createpost;

import app.tabroot.TabShellViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.posts.createpost.CreatePostDestination$Content$1$1", f = "CreatePostDestination.kt", l = {}, m = "invokeSuspend")
public final class CreatePostContentEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabShellViewModel controller;

    public CreatePostContentEffect(TabShellViewModel controller, Continuation<? super CreatePostContentEffect> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreatePostContentEffect(controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation; any other
        // type fails with ClassCastException before any work runs.
        return ((CreatePostContentEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the tab bar is left as it was.
        ResultKt.throwOnFailure(obj);
        TabShellViewModel.setTabBarVisible(false);
        return UnitValue.INSTANCE;
    }
}
