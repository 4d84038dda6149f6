/*
 * Frame that lets createIncident pause at two points and resume through invokeSuspend, which
 * passes eight null arguments plus the frame itself back to useCase.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {129, 130}, m = "createIncident")
public final class CreateIncidentContinuation extends ContinuationImpl {
	public IncidentEventBuilder savedIncident;
	public Object savedState;
	public Object result;
	public int label;
	public final IncidentUpdater useCase;

	public CreateIncidentContinuation(IncidentUpdater incidentUpdater, ContinuationImpl serviceHandler) {
		super(serviceHandler);
		useCase = incidentUpdater;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Or-ing in 0x80000000 flags the frame while the low bits keep the resume position, so a
		// label of 2 becomes 0x80000002.
		label |= 0x80000000;
		return useCase.createIncident(null, null, null, null, null, null, null, null, this);
	}
}
