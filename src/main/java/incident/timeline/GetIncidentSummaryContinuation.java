/*
 * Keeps the incident id and a saved repository reference across the suspensions of a summary
 * lookup. On resumption, invokeSuspend records the result, sets the sign bit of stateBits and
 * re-enters observeSyncStatus on the stored repository.
 */
package incident.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentSummaryUseCase", f = "IncidentSummaryUseCase.kt", l = {50, 54}, m = "getIncidentSummary")
public final class GetIncidentSummaryContinuation extends ContinuationImpl {

    public final IncidentTimelineRepository useCase;
    public IncidentTimelineRepository savedUseCase;

    public Object result;
    // The incident id, kept so it is still available after a suspension.
    public String incidentId;
    public int stateBits;

    public GetIncidentSummaryContinuation(IncidentTimelineRepository incidentDetails, ContinuationImpl continuation2) {
        super(continuation2);
        this.useCase = incidentDetails;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE; for example, 1 becomes -2147483647.
        this.stateBits |= Integer.MIN_VALUE;
        return this.useCase.observeSyncStatus(null, this);
    }
}
