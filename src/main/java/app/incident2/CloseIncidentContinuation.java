/*
 * Continuation frame for closing an incident, a suspend operation with three suspension points.
 * ContinuationImpl calls invokeSuspend with each awaited result, and invokeSuspend re-enters
 * closeIncident.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {439, 440, 441}, m = "closeIncident")
public final class CloseIncidentContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    // Set once at construction, this is the object that invokeSuspend calls back into;
    // savedUseCase is a separate slot that this class never writes.
    public final IncidentUpdater useCase;
    
    public CloseIncidentContinuation(IncidentUpdater incidentUpdater, ContinuationImpl user) {
        super(user);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.closeIncident(null, null, null, null, this);
    }
}
