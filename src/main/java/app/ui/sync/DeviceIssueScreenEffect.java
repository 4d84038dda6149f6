/*
 * A coroutine body that checks a captured device-issue state once and calls the continue callback
 * when every check passes. invoke builds a fresh copy through create, carrying over the captured
 * state and callback, then runs invokeSuspend on it with Unit. The body has no suspension points,
 * so it finishes in one step and returns Unit.
 */
package app.ui.sync;

import deviceinfo.DeviceIssueState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.deviceissues.DeviceIssueScreenKt$DeviceIssueScreen$1$1", f = "DeviceIssueScreen.kt", l = {}, m = "invokeSuspend")
public final class DeviceIssueScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceIssueState $state;
    public final Function0<Unit> $onContinue;

    public DeviceIssueScreenEffect(DeviceIssueState deviceIssueState, Function0<Unit> function0, Continuation<? super DeviceIssueScreenEffect> p) {
        super(2, (Continuation) p);
        this.$state = deviceIssueState;
        this.$onContinue = function0;
    }

    // Each call makes a new instance that shares the same state object and callback; the scope
    // argument is ignored.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> p) {
        return (Continuation<Unit>) (Continuation) new DeviceIssueScreenEffect(this.$state, this.$onContinue, (Continuation) p);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((DeviceIssueScreenEffect) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any flag is read.
        ResultKt.throwOnFailure(result);
        DeviceIssueState deviceIssueState = this.$state;
        // Continue fires only when all three flags are true. It is skipped when any of the three
        // is false. For example, granted and GPS on but battery false does not fire it.
        if (deviceIssueState.permissionsGranted && deviceIssueState.gpsEnabled && deviceIssueState.batteryOptimised) {
            // Runs synchronously on the coroutine's thread; any exception it throws propagates out
            // of invokeSuspend.
            this.$onContinue.invoke();
        }
        return Unit.INSTANCE;
    }
}
