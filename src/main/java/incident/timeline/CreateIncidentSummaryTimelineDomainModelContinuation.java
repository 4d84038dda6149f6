/*
 * Holds the paused state of a suspending timeline-building call on IncidentTimelineLoader so that
 * the call can continue after a suspension. When the awaited value arrives, the coroutine
 * machinery calls invokeSuspend. invokeSuspend stores the value, marks the object as resuming, and
 * calls IncidentTimelineLoader.loadTimeline again with itself as the continuation. The public
 * fields carry that call's local values from one suspension to the next.
 */
package incident.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentTimelineUseCase", f = "IncidentTimelineUseCase.kt", l = {330, 332, 334, 336, 341, 355, 356, 363, 367, 386, 387, 389, 393, 402, 403, 408, 409, 410, 424, 429, 435}, m = "createIncidentSummaryTimelineDomainModel")
public final class CreateIncidentSummaryTimelineDomainModelContinuation extends ContinuationImpl {
    // The loader instance that the resumed call runs against, fixed at construction.
    public final IncidentTimelineLoader useCase;
    public String incidentId;
    public Object metadata;
    public Object reporter;
    public Object notes;
    public Object content;
    public Object cache;
    public Object formSubmission;
    public Object timelineEvents;
    public Object entries;
    public Object assignment;
    public Object priority;
    public Object location;
    public Object attachments;
    public Object graphQLContentList;
    public Object graphQLFormResult;
    public long timestamp;
    public int pageIndex;
    public int pageSize;
    public Object timestamp0;
    public boolean timestamp1;
    public Object timestamp2;
    public Object timestamp3;
    public Object timestamp4;
    public Object timestamp5;
    public Object timestamp6;
    // The value or failure delivered by the last suspension, read by the resumed call.
    public Object result;
    // The low bits hold the resume point, and the sign bit flags that the next entry is a
    // resumption.
    public int stateBits;

    public CreateIncidentSummaryTimelineDomainModelContinuation(IncidentTimelineLoader createIncidentSummaryTimelineDomainModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.useCase = createIncidentSummaryTimelineDomainModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low bits intact, so a stateBits of 3 becomes
        // -2147483645.
        this.stateBits |= Integer.MIN_VALUE;
        return IncidentTimelineLoader.loadTimeline(this.useCase, null, null, null, null, null, false, this);
    }
}
