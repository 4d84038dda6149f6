package app.posts.detail;

import app.tabroot.TabShellViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that marks TabShellViewModel active when the details content is launched; it
 * never suspends.
 */
@DebugMetadata(c = "net.cylerel.app.posts.postdetails.PostDetailsDestination$Content$1$1", f = "PostDetailsDestination.kt", l = {}, m = "invokeSuspend")
/* compiled from: PostDetailsDestination.kt */
public final class PostDetailsContentEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $controller;

    public PostDetailsContentEffect(TabShellViewModel tabShellViewModel, Continuation<? super PostDetailsContentEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$controller = tabShellViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostDetailsContentEffect(this.$controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostDetailsContentEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if $controller is null, before any state changes.
        this.$controller.getClass();
        // setTabBarVisible is static, so this affects every holder of that class, not only $controller;
        // this effect only ever sets it to true.
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
