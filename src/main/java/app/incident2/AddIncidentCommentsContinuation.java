/*
 * Suspend frame for a two-step comment update on an IncidentUpdater. It keeps the resume position,
 * the last delivered value and two saved slots, and re-enters updateComments each time it is
 * resumed.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {231, 232}, m = "addIncidentComments")
public final class AddIncidentCommentsContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public AddIncidentCommentsContinuation(IncidentUpdater incidentUpdater, ContinuationImpl user) {
        super(user);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, then sets label's top bit without touching the low bits, so a
        // label of 1 becomes 0x80000001.
        result = obj;
        label |= 0x80000000;
        return useCase.updateComments(null, null, this);
    }
}
