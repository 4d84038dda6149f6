/*
 * Keeps a priority change's place across three suspension points and resumes it by handing this
 * frame back to updatePriority.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {164, 165, 166}, m = "updateIncidentPriority")
public final class UpdateIncidentPriorityContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    // Overwritten on every resume, so it holds only the latest delivered value.
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public UpdateIncidentPriorityContinuation(IncidentUpdater incidentUpdater, ContinuationImpl options) {
        super(options);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the top bit leaves the position bits intact, so 0x00000002 becomes 0x80000002.
        result = obj;
        label |= 0x80000000;
        return useCase.updatePriority(null, null, this);
    }
}
