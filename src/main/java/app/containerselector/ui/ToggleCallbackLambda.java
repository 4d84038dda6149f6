/*
 * Maps a checked state to a callback: true passes the account's id to onTrue, and false passes it
 * to onFalse.
 */
package app.containerselector.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallbackLambda implements Function1 {
	public final Function1<Long, Unit> onTrue;
	public final AccountItem state;
	public final Function1<Long, Unit> onFalse;

	public ToggleCallbackLambda(Function1<? super Long, Unit> onTrue, AccountItem state, Function1<? super Long, Unit> onFalse) {
		this.onTrue = (Function1<Long, Unit>) onTrue;
		this.state = state;
		this.onFalse = (Function1<Long, Unit>) onFalse;
	}

	public final Object invoke(Object o) {
		boolean checked = ((Boolean) o).booleanValue();

		AccountItem state;
		state = this.state;

		// The id comes from the captured AccountItem, not from the argument, so the same account
		// is reported whatever value arrives; a null argument throws on unboxing.
		if (checked) {
			Long id;
			Function1<Long, Unit> onTrue;

			id = state.account.id;

			onTrue = this.onTrue;
			onTrue.invoke(id);
		} else {
			Long id;
			Function1<Long, Unit> onFalse;

			id = state.account.id;

			onFalse = this.onFalse;
			onFalse.invoke(id);
		}

		return Unit.INSTANCE;
	}
}
