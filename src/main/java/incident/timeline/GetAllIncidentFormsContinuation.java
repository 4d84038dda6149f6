/*
 * Resumes a single-suspension load on IncidentTimelineRepository by storing the delivered result,
 * setting the resume flag and calling loadComments with null and this continuation.
 */
package incident.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentSummaryUseCase", f = "IncidentSummaryUseCase.kt", l = 228, m = "getAllIncidentForms")
public final class GetAllIncidentFormsContinuation extends ContinuationImpl {

    public final IncidentTimelineRepository useCase;


    public Object result;
    /**
     * The sign bit set in invokeSuspend marks the next loadComments entry as a resumption.
     */
    public int stateBits;

    public GetAllIncidentFormsContinuation(IncidentTimelineRepository incidentDetails, ContinuationImpl continuation2) {
        super(continuation2);
        this.useCase = incidentDetails;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // null stands in for the argument; this object supplies the state.
        return this.useCase.loadComments(null, this);
    }
}
