package incident.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * With a single suspension point, only the result and state bits are kept.
 */
@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentSummaryUseCase", f = "IncidentSummaryUseCase.kt", l = 40, m = "getLatestCorrectiveAction")
public final class GetLatestCorrectiveActionContinuation extends ContinuationImpl {

    public final IncidentTimelineRepository useCase;


    public Object result;
    public int stateBits;

    public GetLatestCorrectiveActionContinuation(IncidentTimelineRepository getIncidentSummary, ContinuationImpl continuation2) {
        super(continuation2);
        this.useCase = getIncidentSummary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the call continues past its one suspension and does not
        // start over.
        this.stateBits |= Integer.MIN_VALUE;
        return this.useCase.loadAssignee(null, this);
    }
}
