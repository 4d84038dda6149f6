/*
 * Suspend frame for opening an incident, with six suspension points, the most of any frame here.
 * Besides the use case, it keeps a raw List and an untyped state slot between resumes.
 */
package app.incident2;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {337, 338, 339, 360, 361, 362}, m = "openIncident")
public final class OpenIncidentContinuation extends ContinuationImpl {
    public IncidentUpdater savedUseCase;
    // Raw List slot that this class never writes.
    public List savedList;
    public Object savedState;
    public Object result;
    public int label;
    public final IncidentUpdater useCase;
    
    public OpenIncidentContinuation(IncidentUpdater incident, ContinuationImpl config) {
        super(config);
        useCase = incident;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return useCase.openIncident(null, this);
    }
}
