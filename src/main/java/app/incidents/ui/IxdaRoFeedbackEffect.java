/*
 * Suspend lambda that reads getCreatedIncidentUuid from an IxdaRoViewState and hands a non-null
 * value to exactly one of two callbacks. When the uuid is null, neither callback runs. It never
 * suspends: each invoke builds a fresh instance through create and runs invokeSuspend to
 * completion at once.
 */
package app.incidents.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "net.cylerel.app.incidents.ixdaro.IxdaRoScreenKt$IxdaRoScreen$5$1", f = "IxdaRoScreen.kt", l = {}, m = "invokeSuspend")
public final class IxdaRoFeedbackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxdaRoViewState $state;
    public final Function1<String, Unit> $onSuccess;
    public final Function1<String, Unit> $onFailure;

    public IxdaRoFeedbackEffect(IxdaRoViewState state, Function1<? super String, Unit> onSuccess, Function1<? super String, Unit> onFailure, Continuation<? super IxdaRoFeedbackEffect> continuation) {
        // The 2 is the lambda's arity and matches the two-argument invoke below.
        super(2, (Continuation) continuation);
        this.$state = state;
        this.$onSuccess = (Function1<String, Unit>) onSuccess;
        this.$onFailure = (Function1<String, Unit>) onFailure;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new IxdaRoFeedbackEffect(this.$state, this.$onSuccess, this.$onFailure, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, and invokeSuspend receives Unit.INSTANCE as its
        // result.
        return ((IxdaRoFeedbackEffect) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String str = this.$state.getCreatedIncidentUuid();
        if (str != null) {
            // When getReturnIncidentUuid is true, the uuid goes to $onFailure instead. For
            // example, uuid "abc" with the flag false calls $onSuccess("abc").
            if (!this.$state.getReturnIncidentUuid()) {
                this.$onSuccess.invoke(str);
            } else {
                this.$onFailure.invoke(str);
            }
        }
        return Unit.INSTANCE;
    }
}
