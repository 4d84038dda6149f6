package app.password.ui;

import app.incidents.ui.StateLambda;

import G0.j0_2;

import Qa.x_2;

/**
 * Renders a text button labelled textButtonConfirm, with a StateLambda of tag 2 as its click
 * callback.
 */
public final class ForceResetCancelContent implements db.p_2 {
	public final db.a_2<x_2> onConfirm;
	public final db.a_2<x_2> onDismiss;

	public ForceResetCancelContent(db.a_2<x_2> onConfirm, db.a_2<x_2> onDismiss) {
		this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		// Same skip rule as ForceResetConfirmation: the low two bits must equal 2 and composer.h()
		// must hold.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceGroup(-2144081474);
			db.a_2<x_2> onConfirm = this.onConfirm;
			boolean confirmChanged = composer.changed(onConfirm);
			db.a_2<x_2> onDismiss = this.onDismiss;
			boolean changed = confirmChanged | composer.changed(onDismiss);
			Object callback = composer.rememberedValue();
			// The callback is replaced only if onConfirm or onDismiss changed, or nothing is
			// stored yet.
			if (changed || callback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				callback = new StateLambda(2, onConfirm, onDismiss);
				composer.updateRememberedValue(callback);
			}
			db.a_2 onClick = (db.a_2) callback;
			composer.endReplaceGroup();
			j0_2.c(onClick, null, false, null, null, null, null, PasswordComposables.textButtonConfirm, composer, 805306368, 510);
		}
		return x_2.a;
	}
}
