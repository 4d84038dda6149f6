/*
 * Frame object that lets updateLorneTix pause and resume. invokeSuspend routes each resume to
 * updateMedia on useCase with two null arguments and this frame.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps updateLorneTix's state between its two suspension points; label holds the resume
 * position.
 */
@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {199, 200}, m = "updateLorneTix")
public final class UpdateLorneTixContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    // Replaced on each resume with the newest value delivered to invokeSuspend.
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public UpdateLorneTixContinuation(IncidentUpdater incidentUpdater, ContinuationImpl contact) {
        super(contact);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        // The call's return value, which may be the suspended marker, goes straight back to
        // ContinuationImpl.
        return useCase.updateMedia(null, null, this);
    }
}
