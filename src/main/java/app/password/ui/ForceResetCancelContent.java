package app.password.ui;

import app.incidents.ui.StateLambda;

import G0.j0_2;

import Qa.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Renders a text button labelled textButtonConfirm, with a StateLambda of tag 2 as its click
 * callback.
 */
public final class ForceResetCancelContent implements db.p_2 {
	public final Function0<Unit> onConfirm;
	public final Function0<Unit> onDismiss;

	public ForceResetCancelContent(Function0<Unit> onConfirm, Function0<Unit> onDismiss) {
		this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
		// Same skip rule as ForceResetConfirmation: the low two bits must equal 2 and composer.h()
		// must hold.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
			composer.D();
		} else {
			composer.L(-2144081474);
			Function0<Unit> onConfirm = this.onConfirm;
			boolean confirmChanged = composer.K(onConfirm);
			Function0<Unit> onDismiss = this.onDismiss;
			boolean changed = confirmChanged | composer.K(onDismiss);
			Object callback = composer.w();
			// The callback is replaced only if onConfirm or onDismiss changed, or nothing is
			// stored yet.
			if (changed || callback == androidx.compose.runtime.i_2.a_2.a) {
				callback = new StateLambda(2, onConfirm, onDismiss);
				composer.p(callback);
			}
			Function0 onClick = (Function0) callback;
			composer.F();
			j0_2.c(onClick, null, false, null, null, null, null, PasswordComposables.textButtonConfirm, composer, 805306368, 510);
		}
		return x_2.a;
	}
}
