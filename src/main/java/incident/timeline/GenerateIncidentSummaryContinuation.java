/*
 * Saves the locals of the summary-generating suspend call on IncidentTimelineRepository, such as
 * weather, status, priority, temperature, the user summary, the query model and the message lists,
 * so that the call can continue after each suspension. invokeSuspend stores the incoming result,
 * sets the sign bit of stateBits and re-enters the static IncidentTimelineRepository.loadIncident
 * with null for each of its three object parameters and this continuation.
 */
package incident.timeline;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.incident3.IncidentSummaryQueryModel;
import app.core.translation.TranslatedStringModel;
import net.cylerel.app.core.enums.WeatherStatus;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentStatus;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentSummaryUseCase", f = "IncidentSummaryUseCase.kt", l = {88, 93, 100, 105, 106, 107}, m = "generateIncidentSummary")
public final class GenerateIncidentSummaryContinuation extends ContinuationImpl {

    public final IncidentTimelineRepository useCase;
    // A second, mutable repository slot kept apart from the final useCase, so the resumed call can
    // keep the receiver it was using.
    public IncidentTimelineRepository savedUseCase;
    public String incidentId;
    public WeatherStatus weatherStatus;
    public IncidentStatus incidentStatus;
    public List contentList;
    public List formList;
    public TranslatedStringModel correctiveAction;
    public UserSummaryDomainModel userSummary;
    public Date date;
    public IncidentPriority priority;
    // A boxed Double, so it can hold null as well as a number.
    public Double temperature;
    public IncidentSummaryQueryModel query;
    public List messages;
    public List messages2;
    public long timestamp;

    public Object result;
    public int stateBits;

    public GenerateIncidentSummaryContinuation(IncidentTimelineRepository generateIncidentSummary, ContinuationImpl continuation2) {
        super(continuation2);
        this.useCase = generateIncidentSummary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 marks re-entry; a stateBits of 5 becomes -2147483643.
        this.stateBits |= Integer.MIN_VALUE;
        return IncidentTimelineRepository.loadIncident(this.useCase, null, null, null, this);
    }
}
