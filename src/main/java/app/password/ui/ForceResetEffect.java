/*
 * One-shot coroutine body that reacts to a finished force reset: when the captured
 * ForceResetViewState holds a ForceResetCompleted result, it calls onError and then onSuccess.
 * create builds a fresh instance with the same state and callbacks, and invoke runs that
 * instance's invokeSuspend at once.
 */
package app.password.ui;

import Qa.x_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

@Wa.e_2(c = "net.cylerel.app.forcereset.ForceResetScreenKt$ForceResetScreen$1$1", f = "ForceResetScreen.kt", l = {}, m = "invokeSuspend")
public final class ForceResetEffect extends Wa.i_2 implements db.p_2<Object, Object, Object> {
	public final Function0<Unit> onError;
	public final Function0<Unit> onSuccess;
	public final ForceResetViewState state;

	public ForceResetEffect(ForceResetViewState state, Function0<Unit> onError, Function0<Unit> onSuccess, Continuation<? super ForceResetEffect> continuation) {
		super(2, (Continuation) continuation);
		this.state = state;
		this.onError = onError;
		this.onSuccess = onSuccess;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		Function0<Unit> onError = this.onError;
		Function0<Unit> onSuccess = this.onSuccess;
		ForceResetEffect effect = new ForceResetEffect(this.state, onError, onSuccess, (Continuation) continuation);
		return (Continuation<Unit>) (Continuation) effect;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ForceResetEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// No step below suspends, so the body runs to its end within a single call.
		CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
		Qa.k_2.b(result);
		// Any other result, null included, fails the instanceof test and leaves both callbacks
		// uncalled.
		if (this.state.result instanceof ForceResetCompleted) {
			this.onError.invoke();
			this.onSuccess.invoke();
		}
		return x_2.a;
	}
}
