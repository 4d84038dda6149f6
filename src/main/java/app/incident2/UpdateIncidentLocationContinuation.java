/*
 * Holds state for a location update with two suspension points. Each time ContinuationImpl resumes
 * it, it re-enters updateLocation on useCase with null arguments and itself.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {183, 184}, m = "updateIncidentLocation")
public final class UpdateIncidentLocationContinuation extends ContinuationImpl {
    // Incident builder slot kept across a suspension; this class only declares it.
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public UpdateIncidentLocationContinuation(IncidentUpdater incidentUpdater, ContinuationImpl detailsBody) {
        super(detailsBody);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.updateLocation(null, null, this);
    }
}
