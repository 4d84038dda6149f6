/*
 * Pauses and resumes an edit on IncidentUpdater. Whenever ContinuationImpl delivers a result, it
 * re-enters editComment with three null arguments and this frame.
 */
package app.incident2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Frame for editZenroVel's two suspension points; label holds where to resume.
 */
@DebugMetadata(c = "net.cylerel.app.core.remote.IncidentEventUseCase", f = "IncidentEventUseCase.kt", l = {254, 259}, m = "editZenroVel")
public final class EditZenroVelContinuation extends ContinuationImpl {
	public IncidentEventBuilder savedIncident;
	public IncidentUpdater savedUseCase;
	public Object result;
	public int label;
	public final IncidentUpdater useCase;

	public EditZenroVelContinuation(IncidentUpdater repository, ContinuationImpl api) {
		super(api);
		useCase = repository;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		// Holds the value that ended the pause; it is written before the call, so it is already in
		// place when editComment runs.
		result = obj;
		label |= 0x80000000;
		return useCase.editComment(null, null, null, this);
	}
}
