/*
 * Composable content that wraps onConfirm and onDismiss in a CallbackLambda and passes it, with
 * PasswordComposables.textButtonCancel, to j0_2.c. The lambda is cached in the composer's
 * remembered slot between recompositions.
 */
package app.password.ui;

import G0.j0_2;

import Qa.x_2;

import app.di2.CallbackLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForceResetConfirmation implements db.p_2 {
	public final Function0<Unit> onConfirm;
	public final Function0<Unit> onDismiss;

	public ForceResetConfirmation(Function0<Unit> onConfirm, Function0<Unit> onDismiss) {
		this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceGroup(-2144095461);
			Function0<Unit> onConfirm = this.onConfirm;
			boolean confirmChanged = composer.changed(onConfirm);
			Function0<Unit> onDismiss = this.onDismiss;
			// Both changed calls must run every time, because each records the current function
			// for the next comparison; the single | guarantees that.
			boolean changed = confirmChanged | composer.changed(onDismiss);
			Object callback = composer.rememberedValue();
			// An empty slot means this is the first composition; otherwise a new CallbackLambda is
			// stored only when one of the two functions differs from last time.
			if (changed || callback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				callback = new CallbackLambda(1, onConfirm, onDismiss);
				composer.updateRememberedValue(callback);
			}
			Function0 onClick = (Function0) callback;
			composer.endReplaceGroup();
			j0_2.c(onClick, null, false, null, null, null, null, PasswordComposables.textButtonCancel, composer, 805306368, 510);
		}
		return x_2.a;
	}
}
