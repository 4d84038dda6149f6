/*
 * Frame for an update of corrective actions that suspends at two points. Resuming stores the
 * value, flags label and calls updateCorrectiveActions with four nulls and this frame.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {419, 420}, m = "updateIncidentCorrectiveAction")
public final class UpdateIncidentCorrectiveActionContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    // The same IncidentUpdater is used for the frame's whole life, while savedUseCase is a
    // separate slot that this class leaves null.
    public final IncidentUpdater useCase;
    
    public UpdateIncidentCorrectiveActionContinuation(IncidentUpdater incidentUpdater, ContinuationImpl loadingState) {
        super(loadingState);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.updateCorrectiveActions(null, null, null, null, this);
    }
}
