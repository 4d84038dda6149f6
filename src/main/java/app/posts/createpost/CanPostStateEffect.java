/*
 * Coroutine effect that, each time it runs, copies a flag derived from a CreatePostState into the
 * canPost MutableState. It never suspends. create builds a fresh copy bound to the new
 * continuation, invoke runs that copy at once, and invokeSuspend does the work in a single step.
 */
package app.posts.createpost;

import androidx.compose.runtime.MutableState;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import db.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.posts.createpost.CreatePostScreenKt$CreatePostScreen$3$1", f = "CreatePostScreen.kt", l = {}, m = "invokeSuspend")
public final class CanPostStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreatePostState state;
    public final MutableState<Boolean> canPost;

    public CanPostStateEffect(CreatePostState createPostState, MutableState<Boolean> canPostState, Continuation<? super CanPostStateEffect> continuation) {
        super(2, (Continuation) continuation);
        this.state = createPostState;
        this.canPost = canPostState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CanPostStateEffect(this.state, this.canPost, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CanPostStateEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before canPost is touched.
        ResultKt.throwOnFailure(obj);
        CreatePostState createPostState = this.state;
        // canPost becomes true only when the auth check is not running and authenticated is false.
        // For example, checkingAuthState false with authenticated false gives true, while either
        // one being true gives false.
        this.canPost.setValue(!createPostState.checkingAuthState && !createPostState.authenticated);
        return UnitValue.INSTANCE;
    }
}
