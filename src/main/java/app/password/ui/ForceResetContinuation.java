package app.password.ui;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.forcereset.ForceResetUseCase", f = "ForceResetUseCase.kt", l = {30, 33}, m = "forceReset")
public final class ForceResetContinuation extends Wa.c_2 {
	public int label;

	public ForceResetUseCase useCaseOwner;

	public Object result;
	public final ForceResetUseCase useCase;

	public ForceResetContinuation(ForceResetUseCase useCase, Continuation continuation) {
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.useCase.forceReset(null, null, this);
	}
}
