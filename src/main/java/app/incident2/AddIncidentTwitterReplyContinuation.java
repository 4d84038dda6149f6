/*
 * Holds the paused state of a suspend operation with two suspension points that adds a reply to an
 * incident. On each resume it sends control back to useCase's reply method.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {377, 378}, m = "addIncidentTwitterReply")
public final class AddIncidentTwitterReplyContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public AddIncidentTwitterReplyContinuation(IncidentUpdater other, ContinuationImpl completion) {
        super(completion);
        useCase = other;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        // All value arguments are null, so only this frame carries state back into the call.
        return useCase.addTwitterReply(null, null, this);
    }
}
