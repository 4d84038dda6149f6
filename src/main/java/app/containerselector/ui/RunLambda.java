/*
 * Runs the wrapped action and returns Unit; both branches of the switch do the same thing, so the
 * kind value has no effect on behaviour.
 */
package app.containerselector.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunLambda implements Function0 {
	public final int kind;
	public final Function0 action;

	public RunLambda(int switchingField, Function0 action) {
		this.kind = switchingField;
		this.action = action;
	}

	public final Object invoke() {
		switch (kind) {
			case 0: {
				this.action.invoke();
				return Unit.INSTANCE;
			}
			default: {
				this.action.invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
