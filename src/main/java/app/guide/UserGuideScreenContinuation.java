/*
 * Coroutine body that calls onAction once if the captured state reports isComplete() at the moment
 * it runs. The check is made a single time per launch; a later change to that state does not
 * re-run it unless a new instance is launched. create copies both fields into a new instance, and
 * invoke runs that copy's invokeSuspend with Unit.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: UserGuideScreen.kt */
@DebugMetadata(c = "net.cylerel.app.guides.UserGuideScreenKt$UserGuideScreen$1$1", f = "UserGuideScreen.kt", l = {}, m = "invokeSuspend")
public final class UserGuideScreenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserGuideViewState $state;
    public final Function0<Unit> onAction;

    public UserGuideScreenContinuation(UserGuideViewState userGuideViewState, Function0<Unit> function0, Continuation<? super UserGuideScreenContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$state = userGuideViewState;
        this.onAction = function0;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserGuideScreenContinuation(this.$state, this.onAction, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UserGuideScreenContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown before state is checked, so onAction is not called on
        // failure.
        ResultKt.throwOnFailure(obj);
        if (this.$state.isComplete()) {
            // Called synchronously inside invokeSuspend, so an exception from onAction fails this
            // coroutine.
            this.onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
