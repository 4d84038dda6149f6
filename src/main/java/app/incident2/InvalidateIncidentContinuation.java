/*
 * Frame for invalidating an incident across three suspension points. On each resume, invokeSuspend
 * keeps the delivered value and calls invalidateIncident again with a null argument and this
 * frame.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {389, 390, 391}, m = "invalidateIncident")
public final class InvalidateIncidentContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    // The caller's continuation is kept as the completion and is resumed when invalidation ends;
    // useCase never changes after this.
    public InvalidateIncidentContinuation(IncidentUpdater incidentUpdater, ContinuationImpl detailsBody) {
        super(detailsBody);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.invalidateIncident(null, this);
    }
}
