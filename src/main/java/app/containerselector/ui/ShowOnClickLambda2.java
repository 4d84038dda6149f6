/*
 * Click handler that SwitchableContentLambda remembers for its folder mode. It does nothing while
 * check returns true; otherwise it runs onAccept when confirmRequired is false, or sets visible to
 * true when it is set.
 */
package app.containerselector.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowOnClickLambda2 implements Function0 {
	public final Function0 check;
	public final FolderState state;
	public final Function0 onAccept;
	public final MutableState visible;

	public ShowOnClickLambda2(Function0 check, FolderState state, Function0 onAccept, MutableState visible) {
		this.check = check;
		this.state = state;
		this.onAccept = onAccept;
		this.visible = visible;
	}

	public final Object invoke() {
		// The result of check is unboxed as a Boolean, so a null return throws here.
		if (!(Boolean) check.invoke()) {
			if (!state.confirmRequired) {
				this.onAccept.invoke();
			} else {
				this.visible.setValue(true);
			}

		}

		return Unit.INSTANCE;
	}
}
