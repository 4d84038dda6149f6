/*
 * Click handler that passes the negation of the captured value to the callback: a captured true
 * sends false, and a captured false sends true.
 */
package app.containerselector.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleClickLambda implements Function0 {
	public final Function1 callback;
	public final boolean value;

	public ToggleClickLambda(Function1 callback, boolean value) {
		this.callback = callback;
		this.value = value;
	}

	public final Object invoke() {
		Boolean newValue = !this.value;
		this.callback.invoke(newValue);
		return Unit.INSTANCE;
	}
}
