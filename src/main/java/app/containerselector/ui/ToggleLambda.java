/*
 * Like the click toggle, but it takes a Boolean argument that is only unboxed and otherwise
 * ignored; the callback always receives the negation of the captured value.
 */
package app.containerselector.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleLambda implements Function1 {
	public final Function1 callback;
	public final boolean value;

	public ToggleLambda(Function1 callback, boolean value) {
		this.callback = callback;
		this.value = value;
	}

	public final Object invoke(Object o) {
		((Boolean) o).booleanValue();
		Boolean newValue = !this.value;
		this.callback.invoke(newValue);
		return Unit.INSTANCE;
	}
}
