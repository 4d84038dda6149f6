/*
 * Multi-purpose callback whose kind fixes both the type of action and what is done with it. Kind 0
 * wraps share-post navigation args into Koin parameters, kind 1 runs a Function0, kind 2 calls a
 * Function1 with the integer 1, and any other kind sets a Boolean state to false.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolderKt;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class SharePostActionLambda implements Function0 {
	public SharePostActionLambda(Object action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				// Only this branch returns something other than Unit: the parameters holder built
				// from the args.
				return ParametersHolderKt.parametersOf((NavigationArgs.SharePostArgs) this.action);
			case 1:
				((Function0) this.action).invoke();
				return Unit.INSTANCE;
			case 2:
				((Function1) this.action).invoke(1);
				return Unit.INSTANCE;
			default:
				((MutableState) this.action).setValue(Boolean.FALSE);
				return Unit.INSTANCE;
		}
	}

	public final int kind;

	public final Object action;
}
