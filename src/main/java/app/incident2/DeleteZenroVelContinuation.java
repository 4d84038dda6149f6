/*
 * Resume frame for a removal on IncidentUpdater that suspends at two points. invokeSuspend records
 * the result, flags label and re-enters deleteComment with this frame as its continuation.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Carries deleteZenroVel across two suspension points; label tells which one to continue
 * from.
 */
@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {280, 285}, m = "deleteZenroVel")
public final class DeleteZenroVelContinuation extends ContinuationImpl {
    // Slots for values held across a suspension; nothing in this class assigns them, so they stay
    // null until other code writes them.
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public DeleteZenroVelContinuation(IncidentUpdater incidentUpdater, ContinuationImpl appContext) {
        super(appContext);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        // Every resume passes the boolean argument as false, along with two nulls.
        return useCase.deleteComment(null, null, false, this);
    }
}
