/*
 * Calls SharePostContent again with the exact arguments captured at construction, using whatever
 * Composer it is invoked with. The incoming int is ignored; the changed value sent on is derived
 * from the captured flags.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import compose.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenStateLambda implements Function2 {
	public ScreenStateLambda(
		SharePostState viewModel, Function1 onSelect, Function0 onBack, Function1 onOpen, Function1 onEdit, Function0 onRetry, Function2 content, Modifier modifier, int flags) {
		this.viewModel = viewModel;
		this.onSelect = onSelect;
		this.onBack = onBack;
		this.onOpen = onOpen;
		this.onEdit = onEdit;
		this.onRetry = onRetry;
		this.content = content;
		this.modifier = modifier;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Integer) obj2).intValue();
		// Bit 1 is ORed into the captured flags before ChangedFlags.update, so stored flags of 6
		// are passed in as 7.
		int changed = ChangedFlags.update(this.flags | 1);
		SharePostScreenKt.SharePostContent(this.viewModel, this.onSelect, this.onBack, this.onOpen, this.onEdit, this.onRetry, this.content, this.modifier, (Composer) obj,  changed);
		return Unit.INSTANCE;
	}

	public final SharePostState viewModel;
	public final Function1 onSelect;
	public final Function0 onBack;
	public final Function1 onOpen;
	public final Function1 onEdit;
	public final Function0 onRetry;
	public final Function2 content;
	public final Modifier modifier;
	/**
	 * Changed flags from the original call, stored so that each re-run can pass them on.
	 */
	public final int flags;
}
