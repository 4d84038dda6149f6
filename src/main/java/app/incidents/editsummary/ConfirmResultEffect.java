/*
 * Coroutine body that calls onConfirmed once when the captured isConfirmed flag is true, and does
 * nothing when the flag is null or false. create copies the flag and callback into a fresh
 * instance for each launch. invoke casts its arguments and runs that instance with Unit. The body
 * never suspends, so it finishes in a single pass.
 */
package app.incidents.editsummary;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/* compiled from: EditIncidentSummaryScreen.kt */
@DebugMetadata(c = "net.cylerel.app.incidents.editsummary.EditIncidentSummaryScreenKt$EditIncidentSummaryScreen$1$1", f = "EditIncidentSummaryScreen.kt", l = {}, m = "invokeSuspend")
public final class ConfirmResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean $isConfirmed;
    public final Function0<Unit> $onConfirmed;

    public ConfirmResultEffect(Boolean bool, Function0<Unit> function0, Continuation<? super ConfirmResultEffect> continuation) {
        // 2 is the lambda's arity, matching the scope and continuation that invoke takes.
        super(2, (Continuation) continuation);
        this.$isConfirmed = bool;
        this.$onConfirmed = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConfirmResultEffect(this.$isConfirmed, this.$onConfirmed, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmResultEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean isConfirmed = this.$isConfirmed;
        // The null test must come first because unboxing a null Boolean throws; for example, null
        // skips the call and TRUE calls onConfirmed.
        if (isConfirmed != null && isConfirmed) {
            this.$onConfirmed.invoke();
        }
        return Unit.INSTANCE;
    }
}
