/*
 * Click handler shared by two screens. Kind 0 reads a SharePostState and any other kind reads a
 * CreateBeaconViewState. In both cases it sets the Boolean state to true when there is something
 * pending (a non-empty selection, or changes) and otherwise calls onDone directly.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

import app.beacon.create.CreateBeaconViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionLambda implements Function0 {
	public ClickActionLambda(int kind, MutableState state, Function0 onDone, Object source) {
		this.kind = kind;
		this.source = source;
		this.onDone = onDone;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				if (!((SharePostState) this.source).selected.isEmpty()) {
					this.state.setValue(Boolean.TRUE);
				} else {
					this.onDone.invoke();
				}
				return Unit.INSTANCE;
			default:
				if (((CreateBeaconViewState) this.source).hasChanges) {
					this.state.setValue(Boolean.TRUE);
				} else {
					this.onDone.invoke();
				}
				return Unit.INSTANCE;
		}
	}

	public final int kind;
	/**
	 * Cast to the kind's type on each call, so a source of the wrong type fails with a
	 * ClassCastException only when the click happens.
	 */
	public final Object source;
	public final Function0<Unit> onDone;
	public final MutableState<Boolean> state;
}
