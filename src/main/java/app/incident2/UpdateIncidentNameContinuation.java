/*
 * Frame for renaming an incident over three suspension points. invokeSuspend stores the delivered
 * value, sets label's top bit and calls updateName with two nulls plus this frame.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {147, 148, 149}, m = "updateIncidentName")
public final class UpdateIncidentNameContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    // Stores the use case and passes the caller's continuation up as the completion.
    public UpdateIncidentNameContinuation(IncidentUpdater incidentUpdater, ContinuationImpl countryCode) {
        super(countryCode);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.updateName(null, null, this);
    }
}
