/*
 * Carries reopenIncident through three suspension points. It feeds each awaited value back in by
 * calling the method again with three nulls and this frame.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {458, 459, 460}, m = "reopenIncident")
public final class ReopenIncidentContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public ReopenIncidentContinuation(IncidentUpdater other, ContinuationImpl completion) {
        super(completion);
        useCase = other;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        // Only the top bit is added: a label of 0 becomes 0x80000000 and a label of 1 becomes
        // 0x80000001.
        result = obj;
        label |= 0x80000000;
        return useCase.reopenIncident(null, null, null, this);
    }
}
