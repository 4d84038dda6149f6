/*
 * A suspend predicate over a TimelineQuery that is true when the query's date is set, in the same
 * form as the non-user timeline predicate. invoke calls create to bind the query to a new
 * instance, then runs invokeSuspend with Unit. No suspension happens, so the Boolean comes back
 * directly.
 */
package incident.timeline;

import app.database.query.TimelineQuery;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentTimelineUseCase$getUserIncidentTimeline$2$1", f = "IncidentTimelineUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetUserIncidentTimelineLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the query that create binds, which is cast back to TimelineQuery when evaluated.
    public Object scope;

    public GetUserIncidentTimelineLambda() {
        super(0);
        throw null;
    }

    public GetUserIncidentTimelineLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // A new instance per call keeps scope separate between concurrent invocations.
        GetUserIncidentTimelineLambda lambda = new GetUserIncidentTimelineLambda(2, continuation2);
        lambda.scope = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Casting to TimelineQuery means any other argument type throws ClassCastException.
        return ((GetUserIncidentTimelineLambda) (Object) create((TimelineQuery) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown rather than evaluated.
        ResultKt.throwOnFailure(obj);
        // A null date maps to false; a non-null date maps to true.
        return ((TimelineQuery) scope).getDate() != null;
    }
}
