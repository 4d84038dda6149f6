/*
 * Compose restart body that redraws AccountToggle with the account, enabled flag, change callback
 * and modifier captured at construction, using the composer passed on each call.
 */
package app.containerselector.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
	public final AccountItem state;
	public final boolean enabled;
	public final Function1 onChange;
	public final Modifier.Companion modifier;

	public ContentLambda(AccountItem state, boolean enabled, Function1 onChange, Modifier.Companion modifier, int $changed) {
		this.state = state;
		this.enabled = enabled;
		this.onChange = onChange;
		this.modifier = modifier;
	}

	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// The incoming change mask is only unboxed, and M0.y_2.b(1) supplies the mask for the
		// call; the constructor's $changed value is not stored.
		int changed = M0.y_2.b(1);

		AccountItem state;
		state = this.state;

		Function1 onChange;
		onChange = this.onChange;

		Modifier.Companion modifier;
		modifier = this.modifier;

		AccountComposables.AccountToggle(state, this.enabled, onChange, modifier, composer, changed);
		return Unit.INSTANCE;
	}
}
