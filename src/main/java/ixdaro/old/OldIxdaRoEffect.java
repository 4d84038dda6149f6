/*
 * Focus effect for the old incident screen, built as a Kotlin SuspendLambda so that it can be
 * started from a coroutine scope.
 */
package ixdaro.old;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body with no suspension point: each launch calls FocusRequester.requestFocus on the captured
 * owner once, then completes with Unit.
 */
@DebugMetadata(c = "net.cylerel.app.incidents.ixdaro.old.OldIxdaRoScreenKt$OldIxdaRoScreen$6$2$1$1$1$1", f = "OldIxdaRoScreen.kt", l = {}, m = "invokeSuspend")
public final class OldIxdaRoEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Held by reference and passed unchanged to each copy made by create, so repeated launches
    // focus the same requester.
    public final androidx.compose.ui.focus.FocusRequester owner;

    public OldIxdaRoEffect(androidx.compose.ui.focus.FocusRequester owner, Continuation<? super OldIxdaRoEffect> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets its own instance bound to the new continuation; the value argument is
        // ignored.
        return (Continuation) new OldIxdaRoEffect(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the instance and runs its body directly with Unit, since there is no earlier
        // result to resume from.
        return ((OldIxdaRoEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, and requestFocus is skipped in that case.
        ResultKt.throwOnFailure(result);
        this.owner.requestFocus();
        return Unit.INSTANCE;
    }
}
