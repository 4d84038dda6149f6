/*
 * Carries the state of a suspending pass over incident content items between suspensions. The
 * collection, the iterator, the current item and the query model are stored so that a traversal
 * stopped at a suspension can continue with the same elements. Resumption goes through
 * mapContentItems on the stored repository.
 */
package incident.timeline;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.incident3.IncidentSummaryContentQueryModel;
import net.cylerel.app.core.features.ContentDomainModel;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentSummaryUseCase", f = "IncidentSummaryUseCase.kt", l = {197, 214}, m = "getAllIncidentContent")
public final class GetAllIncidentContentContinuation extends ContinuationImpl {

    public final IncidentTimelineRepository useCase;
    public IncidentTimelineRepository savedUseCase;
    public Collection contents;
    public ContentDomainModel currentContent;
    // Keeping the Iterator rather than an index lets the traversal continue where it stopped.
    public Iterator iterator;


    public IncidentSummaryContentQueryModel content;
    public Object result;
    public int stateBits;

    public GetAllIncidentContentContinuation(IncidentTimelineRepository incidentDetails, ContinuationImpl continuation2) {
        super(continuation2);
        this.useCase = incidentDetails;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption without disturbing the resume point in the low bits.
        this.stateBits |= Integer.MIN_VALUE;
        return this.useCase.mapContentItems(null, this);
    }
}
