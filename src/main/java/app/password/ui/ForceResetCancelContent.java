/*
 * Composable content that turns onConfirm and onDismiss into one click callback and hands it, with
 * PasswordComposables.textButtonConfirm, to j0_2.c. The callback lives in the composer's
 * remembered slot and is rebuilt only when either function changes, so later recompositions reuse
 * the same instance.
 */
package app.password.ui;

import app.incidents.ui.StateLambda;

import G0.j0_2;

import Qa.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForceResetCancelContent implements db.p_2 {
	public final Function0<Unit> onConfirm;
	public final Function0<Unit> onDismiss;

	public ForceResetCancelContent(Function0<Unit> onConfirm, Function0<Unit> onDismiss) {
		this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		// When the low two bits of the changed flags equal 2 and the composer is skipping,
		// skipToGroupEnd keeps the earlier output and nothing is rebuilt.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceGroup(-2144081474);
			Function0<Unit> onConfirm = this.onConfirm;
			boolean confirmChanged = composer.changed(onConfirm);
			Function0<Unit> onDismiss = this.onDismiss;
			// The non-short-circuit | makes both changed calls run, since each also stores its
			// argument for the next comparison.
			boolean changed = confirmChanged | composer.changed(onDismiss);
			Object callback = composer.rememberedValue();
			if (changed || callback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				callback = new StateLambda(2, onConfirm, onDismiss);
				composer.updateRememberedValue(callback);
			}
			Function0 onClick = (Function0) callback;
			composer.endReplaceGroup();
			j0_2.c(onClick, null, false, null, null, null, null, PasswordComposables.textButtonConfirm, composer, 805306368, 510);
		}
		return x_2.a;
	}
}
