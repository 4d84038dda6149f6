/*
 * Wraps ForceResetScreen.ForceResetContent as a two-argument function: it holds the view state,
 * five callbacks, a modifier and changed flags, and forwards them all, with the Composer it
 * receives, on each invocation.
 */
package app.password.ui;

import M0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForceResetLayout implements Function2 {
	public final Function0 onBack;
	public final Function0 onError;
	public final Function0 onLoad;
	public final Function1 onConfirm;
	public final Function1 onDismiss;
	public final androidx.compose.ui.Modifier.Companion modifier;
	/**
	 * Captured once at construction and reused on every call; the obj2 value passed to invoke is
	 * only checked to be a non-null Integer.
	 */
	public final int changedFlags;
	public final ForceResetViewState state;

	public ForceResetLayout(ForceResetViewState state, Function1 onConfirm, Function1 onDismiss, Function0 onBack, Function0 onLoad, Function0 onError, androidx.compose.ui.Modifier.Companion modifier, int changedFlags) {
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
		// The stored flags get their lowest bit set before going through y_2.b; for example 4
		// becomes 5, and 5 stays 5.
		int i = y_2.b(this.changedFlags | 1);
		androidx.compose.ui.Modifier.Companion modifier = this.modifier;
		Function0 onError = this.onError;
		ForceResetScreen.ForceResetContent(this.state, this.onConfirm, this.onDismiss, this.onBack, this.onLoad, onError, modifier, composer, i, 0);
		return Unit.INSTANCE;
	}
}
