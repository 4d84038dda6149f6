/*
 * Compose restart body that redraws AccountRow for one account with the captured enabled and
 * selected flags, select and dismiss callbacks and modifier, using the composer passed on each
 * call.
 */
package app.containerselector.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRowLambda implements Function2 {
	public final AccountItem state;
	public final boolean enabled;
	public final boolean selected;
	public final Function1 onSelect;
	public final Function1 onDismiss;
	public final Modifier.Companion modifier;

	public ContentRowLambda(AccountItem state, boolean enabled, boolean selected, Function1 onSelect, Function1 onDismiss, Modifier.Companion modifier, int $changed) {
		this.state = state;
		this.enabled = enabled;
		this.selected = selected;
		this.onSelect = onSelect;
		this.onDismiss = onDismiss;
		this.modifier = modifier;
	}

	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// The mask comes from M0.y_2.b(1) alone; the incoming Integer is only unboxed, which
		// throws if it is null, and the constructor's $changed is not kept.
		int changed = M0.y_2.b(1);

		AccountItem account;
		account = this.state;

		Function1 dismiss = this.onDismiss;

		Modifier.Companion modifier;
		modifier = this.modifier;

		AccountComposables.AccountRow(account, this.enabled, this.selected, this.onSelect, dismiss, modifier, composer, changed);
		return Unit.INSTANCE;
	}
}
