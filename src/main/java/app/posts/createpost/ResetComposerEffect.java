/*
 * Coroutine effect that resets an OldIncidentCreateScreenState through its static reset method
 * when it runs. It never suspends. create builds a fresh copy bound to the new continuation,
 * invoke runs that copy at once, and invokeSuspend finishes in one step with Unit.
 */
package app.posts.createpost;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import db.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import screenstate.OldIncidentCreateScreenState;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.posts.createpost.CreatePostScreenKt$CreatePostScreen$14$1$1$1$1", f = "CreatePostScreen.kt", l = {}, m = "invokeSuspend")
public final class ResetComposerEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    // Every copy made by create shares this store, since create passes the same reference on.
    public final OldIncidentCreateScreenState store;

    public ResetComposerEffect(OldIncidentCreateScreenState composerStore, Continuation<? super ResetComposerEffect> continuation) {
        super(2, (Continuation) continuation);
        this.store = composerStore;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetComposerEffect(store, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetComposerEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before reset, so on failure the store is left as it was.
        ResultKt.throwOnFailure(obj);
        OldIncidentCreateScreenState.reset(store);
        return UnitValue.INSTANCE;
    }
}
