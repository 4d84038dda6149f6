/*
 * Composable lambda that calls SharePostScreen again with the args, back callback, content,
 * modifier and view model captured when it was built. This lets the screen be composed again with
 * the same inputs.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compose.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class SharePostContentLambda implements Function2 {
	public SharePostContentLambda(
		NavigationArgs.SharePostArgs args, Function0 onBack, Function2 content, Modifier.Companion modifier, SharePostViewModel navigator, int changed) {
		this.args = args;
		this.onBack = onBack;
		this.content = content;
		this.modifier = modifier;
		this.navigator = navigator;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Integer) obj2).intValue();
		// The changed value is always built from the constant 1, whatever int the composer passes
		// in.
		int changed = ChangedFlags.update(1);
		SharePostScreenKt.SharePostScreen(
		this.args, this.onBack, this.content, this.modifier, this.navigator, (Composer) obj, changed);
		return Unit.INSTANCE;
	}

	public final NavigationArgs.SharePostArgs args;
	public final Function0<Unit> onBack;
	public final Function2<Composer, Integer, Unit> content;
	public final Modifier.Companion modifier;
	public final SharePostViewModel navigator;
}
