/*
 * Coroutine body that moves focus to whatever the captured FocusRequester is attached to. invoke
 * casts its first argument to CoroutineScope and passes its second to create as the continuation.
 * It then starts the new instance with Unit as its result.
 */
package app.incidents.editsummary;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/* compiled from: EditIncidentSummaryScreen.kt */
@DebugMetadata(c = "net.cylerel.app.incidents.editsummary.EditIncidentSummaryScreenKt$EditIncidentSummaryScreen$6$1$1$2$1$1", f = "EditIncidentSummaryScreen.kt", l = {}, m = "invokeSuspend")
public final class RequestFocusEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester $focusState;

    public RequestFocusEffect(androidx.compose.ui.focus.FocusRequester focusState, Continuation<? super RequestFocusEffect> continuation) {
        // 2 is the lambda's arity: a scope and a continuation, as invoke takes.
        super(2, (Continuation) continuation);
        this.$focusState = focusState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestFocusEffect(this.$focusState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope makes the cast throw ClassCastException
        // before any focus change.
        return ((RequestFocusEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Single step with no suspension. It calls FocusRequester.requestFocus once on the captured focus state. create()
    // copies only $focusState into each new instance.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so requestFocus is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.$focusState.requestFocus();
        return Unit.INSTANCE;
    }
}
