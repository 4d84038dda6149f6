/*
 * Keeps the paused state of a two-step category update and resumes it by calling updateCategories
 * on the stored IncidentUpdater.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {331, 332}, m = "updateIncidentCategories")
public final class UpdateIncidentCategoriesContinuation extends ContinuationImpl {
    public IncidentEventBuilder savedIncident;
    public IncidentUpdater savedUseCase;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    // Any ContinuationImpl may be passed here; the superclass stores it as this frame's
    // completion.
    public UpdateIncidentCategoriesContinuation(IncidentUpdater incidentUpdater, ContinuationImpl firebaseOptions) {
        super(firebaseOptions);
        useCase = incidentUpdater;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.updateCategories(null, null, this);
    }
}
