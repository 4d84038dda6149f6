package app.posts.createpost;

import continuations.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import screenstate.OldIncidentCreateScreenState;

/**
 * Effect that resets store each time it is launched. It never suspends and always returns Unit.
 */
@DebugMetadata(c = "net.cylerel.app.posts.createpost.CreatePostScreenKt$CreatePostScreen$14$1$1$1$1", f = "CreatePostScreen.kt", l = {}, m = "invokeSuspend")
public final class ResetComposerEffect extends SuspendLambda implements Function2 {

    public final OldIncidentCreateScreenState store;

    public ResetComposerEffect(OldIncidentCreateScreenState composerStore, Continuation<? super ResetComposerEffect> continuation) {
        super(2, (Continuation) continuation);
        this.store = composerStore;
    }

    @Override
    public final Continuation<UnitValue> create(Object obj, Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new ResetComposerEffect(store, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetComposerEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so reset is skipped in that case.
        ResultKt.throwOnFailure(obj);
        OldIncidentCreateScreenState.reset(store);
        return UnitValue.INSTANCE;
    }
}
