/*
 * Suspension frame for ForceResetRepository.submitForceReset: it keeps the label, the last result
 * and an owner reference between suspensions and re-enters that method when resumed.
 */
package app.password.ui;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.forcereset.ForceResetUseCase", f = "ForceResetUseCase.kt", l = {30, 33}, m = "forceReset")
public final class ForceResetContinuation extends ContinuationImpl {
	public int label;

	public ForceResetRepository useCaseOwner;

	public Object result;
	public final ForceResetRepository useCase;

	public ForceResetContinuation(ForceResetRepository useCase, Continuation continuation) {
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Or-ing Integer.MIN_VALUE sets only the sign bit, marking the call as a resume while the
		// lower bits keep the resume point.
		this.label |= Integer.MIN_VALUE;
		return this.useCase.submitForceReset(null, null, this);
	}
}
