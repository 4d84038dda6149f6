package app.password.ui;

import Qa.x_2;

import coroutine.B_2;

/**
 * Effect keyed to the state. It runs onError and then onSuccess, in that order, only when the
 * result is ForceResetCompleted. Any other result runs nothing.
 */
@Wa.e_2(c = "net.cylerel.app.forcereset.ForceResetScreenKt$ForceResetScreen$1$1", f = "ForceResetScreen.kt", l = {}, m = "invokeSuspend")
public final class ForceResetEffect extends Wa.i_2 implements db.p_2 {
	public final db.a_2<x_2> onError;
	public final db.a_2<x_2> onSuccess;
	public final ForceResetViewState state;

	public ForceResetEffect(ForceResetViewState state, db.a_2<x_2> onError, db.a_2<x_2> onSuccess, Ua.d_2<? super ForceResetEffect> continuation) {
		super(2, (Ua.d_2) continuation);
		this.state = state;
		this.onError = onError;
		this.onSuccess = onSuccess;
	}

	@Override
	public final Ua.d_2<x_2> create(Object obj, Ua.d_2<?> continuation) {
		db.a_2<x_2> onError = this.onError;
		db.a_2<x_2> onSuccess = this.onSuccess;
		ForceResetEffect effect = new ForceResetEffect(this.state, onError, onSuccess, (Ua.d_2) continuation);
		return (Ua.d_2<x_2>) (Ua.d_2) effect;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Each invocation runs on a new instance, so no state carries over between runs.
		return ((ForceResetEffect) (Object) create((B_2) obj, (Ua.d_2) obj2)).invokeSuspend(x_2.a);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Va.a_2 unused = Va.a_2.COROUTINE_SUSPENDED;
		Qa.k_2.b(result);
		if (this.state.result instanceof ForceResetCompleted) {
			this.onError.invoke();
			this.onSuccess.invoke();
		}
		return x_2.a;
	}
}
