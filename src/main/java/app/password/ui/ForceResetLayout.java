package app.password.ui;

import M0.y_2;

import Qa.x_2;

/**
 * Renders ForceResetScreen.ForceResetContent again with the captured state, callbacks and
 * modifier.
 */
public final class ForceResetLayout implements db.p_2 {
	public final db.a_2 onBack;
	public final db.a_2 onError;
	public final db.a_2 onLoad;
	public final db.l_2 onConfirm;
	public final db.l_2 onDismiss;
	public final androidx.compose.ui.Modifier.Companion modifier;
	public final int changedFlags;
	public final ForceResetViewState state;

	public ForceResetLayout(ForceResetViewState state, db.l_2 onConfirm, db.l_2 onDismiss, db.a_2 onBack, db.a_2 onLoad, db.a_2 onError, androidx.compose.ui.Modifier.Companion modifier, int changedFlags) {
		this.state = state;
		this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
		this.onBack = onBack;
		this.onLoad = onLoad;
		this.onError = onError;
		this.modifier = modifier;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Integer) obj2).getClass();
		// The stored flags are passed on with the lowest bit set. For example, changedFlags 6
		// becomes 7 and 7 stays 7.
		int i = y_2.b(this.changedFlags | 1);
		androidx.compose.ui.Modifier.Companion modifier = this.modifier;
		db.a_2 onError = this.onError;
		ForceResetScreen.ForceResetContent(this.state, this.onConfirm, this.onDismiss, this.onBack, this.onLoad, onError, modifier, composer, i);
		return x_2.a;
	}
}
