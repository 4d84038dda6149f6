/*
 * State holder for creating an emergency alert across two suspension points. Unlike most frames
 * here, it keeps an untyped savedState slot next to the saved incident builder.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {73, 89}, m = "createEmergencyAlert")
public final class CreateEmergencyAlertContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public Object savedState;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public CreateEmergencyAlertContinuation(IncidentUpdater incidentUpdater, ContinuationImpl repository) {
        // The given continuation becomes this frame's completion, which ContinuationImpl resumes
        // once the whole operation finishes.
        super(repository);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.createEmergencyAlert(null, this);
    }
}
