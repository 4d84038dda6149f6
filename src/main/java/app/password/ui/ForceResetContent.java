/*
 * Adapts ForceResetScreen.ForceResetRoute to a two-argument function called with a Composer and a
 * flags value; the navigation args, back callback, modifier and view model captured at
 * construction are forwarded unchanged on each call.
 */
package app.password.ui;

import M0.y_2;

import kotlin.Unit;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForceResetContent implements Function2 {
	public final NavigationArgs.ForceResetArgs args;
	public final androidx.compose.ui.Modifier.Companion modifier;
	public final Function0 onBack;
	public final ForceResetViewModel viewModel;

	public ForceResetContent(NavigationArgs.ForceResetArgs forceResetArgs, Function0 onBack, androidx.compose.ui.Modifier.Companion modifier, ForceResetViewModel forceResetViewModel, int i) {
		this.args = forceResetArgs;
		this.onBack = onBack;
		this.modifier = modifier;
		this.viewModel = forceResetViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Integer) obj2).getClass();
		// The incoming flags only need to be a non-null Integer, since getClass throws otherwise;
		// the value passed on is y_2.b(1) whatever obj2 holds.
		int i = y_2.b(1);
		NavigationArgs.ForceResetArgs forceResetArgs = this.args;
		androidx.compose.ui.Modifier.Companion modifier = this.modifier;
		ForceResetViewModel forceResetViewModel = this.viewModel;
		ForceResetScreen.ForceResetRoute(forceResetArgs, this.onBack, modifier, forceResetViewModel, composer, i, 0);
		return Unit.INSTANCE;
	}
}
