/*
 * Keeps the in-flight state of IncidentTimelineLoader.loadRestrictedTimeline between suspensions,
 * in the same way as the summary timeline continuation. Some fields are typed here, such as
 * priority, correctiveAction, the offline data list and a RestrictedUser. On resumption,
 * invokeSuspend records the delivered result, sets the resume flag and passes itself back into
 * loadRestrictedTimeline.
 */
package incident.timeline;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.core.translation.TranslatedStringModel;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.features.user.RestrictedUser;

@DebugMetadata(c = "net.cylerel.app.incidents.incidentsummary.domain.IncidentTimelineUseCase", f = "IncidentTimelineUseCase.kt", l = {176, 178, 180, 182, 187, 201, 202, 209, 213, 232, 233, 235, 239, 248, 249, 274, 284, 292, 293, 305}, m = "createIncidentTimelineDomainModel")
public final class CreateIncidentTimelineDomainModelContinuation extends ContinuationImpl {
    public final IncidentTimelineLoader useCase;
    public IncidentPriority priority;
    public TranslatedStringModel correctiveAction;
    public Object location;
    public Object metadata;
    public Object reporter;
    public Object notes;
    public Object content;
    public Object cache;
    public Object formSubmission;
    // Offline data kept as a raw List, so its element type is not checked when it is read back.
    public List offlineData;
    public Object graphQLContentList;
    public Object graphQLFormResult;
    public long timestamp;
    // Two boolean flags saved across suspensions together with the page state.
    public boolean pageResolved;
    public boolean pageLoaded;
    public RestrictedUser timestamp0;
    public Object timestamp1;
    public Object timestamp2;
    public Object timestamp3;
    public Object timestamp4;
    public Object timestamp5;
    public Object timestamp6;
    public Object timestamp7;
    public int timestamp13;

    public Object result;
    // The resume point sits in the low bits, and the sign bit signals re-entry.
    public int stateBits;

    public CreateIncidentTimelineDomainModelContinuation(IncidentTimelineLoader createIncidentTimelineDomainModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.useCase = createIncidentTimelineDomainModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // loadRestrictedTimeline takes two boolean parameters where loadTimeline takes one; both
        // are passed as false here alongside null for each object parameter.
        return IncidentTimelineLoader.loadRestrictedTimeline(this.useCase, null, null, null, null, null, false, false, this);
    }
}
