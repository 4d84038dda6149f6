package incident.timeline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/**
 * Combines three flags into one answer. invoke receives them along with the continuation, hence arity
 * 4.
 */
@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentSummaryUseCase$incidentTwitterRepliesEnabled$1", f = "IncidentSummaryUseCase.kt", l = {}, m = "invokeSuspend")
public final class IncidentTwitterRepliesEnabledLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Required true for a true answer.
    public boolean featureEnabled;
    // Also required true.
    public boolean accountActive;
    // Inverted: a true here forces the answer to false.
    public boolean repliesDisabled;

    public IncidentTwitterRepliesEnabledLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object continuation) {
        // Unboxing casts; null throws NullPointerException, and a non-Boolean throws
        // ClassCastException.
        boolean feature = (boolean) arg1;
        boolean active = (boolean) arg2;
        boolean disabled = (boolean) arg3;
        var continuation2 = (Continuation) continuation;
        // A new instance per call, with arity 4 for three flags and the continuation.
        var incidentTwitterRepliesEnabledLambda = new IncidentTwitterRepliesEnabledLambda(4, continuation2);
        incidentTwitterRepliesEnabledLambda.featureEnabled = feature;
        incidentTwitterRepliesEnabledLambda.accountActive = active;
        incidentTwitterRepliesEnabledLambda.repliesDisabled = disabled;
        // Evaluated at once without suspending, so the Boolean itself is returned.
        return incidentTwitterRepliesEnabledLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the flags are read.
        ResultKt.throwOnFailure(obj);
        boolean feature = this.featureEnabled;
        boolean active = this.accountActive;
        boolean disabled = this.repliesDisabled;
        // Only the case true, true, false yields true; for example, true, true, true gives false
        // because repliesDisabled is set.
        return feature && active && !disabled;
    }
}
