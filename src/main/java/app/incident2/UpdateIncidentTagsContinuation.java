/*
 * Resume frame for a two-step tag update. Each resume records the value, flags label and calls
 * updateTags again on the same IncidentUpdater.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {302, 303}, m = "updateIncidentTags")
public final class UpdateIncidentTagsContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    // Set once in the constructor; every resume goes through this reference.
    public final IncidentUpdater useCase;
    
    public UpdateIncidentTagsContinuation(IncidentUpdater incidentUpdater, ContinuationImpl caseManager) {
        super(caseManager);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.updateTags(null, null, this);
    }
}
