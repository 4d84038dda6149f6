/*
 * Lets a form update on an incident pause twice and resume, routing each result back into
 * updateForms on useCase.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {215, 216}, m = "updateIncidentForms")
public final class UpdateIncidentFormsContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public UpdateIncidentFormsContinuation(IncidentUpdater incident, ContinuationImpl config) {
        super(config);
        useCase = incident;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        // Both writes happen before the call, so this frame already holds the new value and the
        // flag when it is handed to updateForms.
        result = obj;
        label |= 0x80000000;
        return useCase.updateForms(null, null, this);
    }
}
