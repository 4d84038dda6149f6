/*
 * Coroutine body for the old incident destination's content. When run, it null-checks the captured
 * controller and calls Kc.Q_2.a with false, then completes without suspending.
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

@DebugMetadata(c = "net.cylerel.app.incidents.ixdaro.old.OldIxdaRoDestination$Content$1$1", f = "OldIxdaRoDestination.kt", l = {}, m = "invokeSuspend")
public final class OldIxdaRoContentEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Copied into every new instance made by create, so each launch uses the same controller.
    public final Kc.Q_2 controller;

    public OldIxdaRoContentEffect(Kc.Q_2 controller, Continuation<? super OldIxdaRoContentEffect> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new OldIxdaRoContentEffect(this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs it at once with Unit as the
        // resume value.
        return ((OldIxdaRoContentEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so the call below runs only on a normal
        // start.
        ResultKt.throwOnFailure(result);
        this.controller.getClass();
        Kc.Q_2.a(false);
        return Unit.INSTANCE;
    }
}
