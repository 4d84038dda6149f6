/*
 * Compose restart body that re-enters ContainerSelector with the navigation arguments, confirm and
 * cancel callbacks, modifier and view model captured at construction.
 */
package app.containerselector.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class SelectorLambda implements Function2 {
	public final NavigationArgs.ContainerSelectorArgs args;
	public final Function0 onConfirm;
	public final Function1 onCancel;
	public final Modifier.Companion modifier;
	public final ContainerSelectorViewModel state;

	public SelectorLambda(NavigationArgs.ContainerSelectorArgs args, Function0 onConfirm, Function1 onCancel, Modifier.Companion modifier, ContainerSelectorViewModel state, int $changed) {
		this.args = args;
		this.onConfirm = onConfirm;
		this.onCancel = onCancel;
		this.modifier = modifier;
		this.state = state;
	}

	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// M0.y_2.b(1) provides the change mask. The incoming Integer is only unboxed, and the
		// constructor's $changed is not stored, so every restart passes the same mask.
		int changed = M0.y_2.b(1);

		NavigationArgs.ContainerSelectorArgs args;
		args = this.args;

		Modifier.Companion modifier;
		modifier = this.modifier;

		ContainerSelectorViewModel state;
		state = this.state;

		AccountComposables.ContainerSelector(args, this.onConfirm, this.onCancel, modifier, state, composer, changed);
		return Unit.INSTANCE;
	}
}
