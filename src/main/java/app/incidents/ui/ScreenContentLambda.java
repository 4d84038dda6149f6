/*
 * Re-entry lambda for the IxdaRo content composable. When invoked with a Composer, it forwards
 * every captured value (state, callbacks, content and modifier) to IxdaRoContent together with
 * three changed words. The first word is rebuilt from the constant 1 on each call. The other two
 * come from the flags captured at construction, each passed through ChangedFlags.update.
 */
package app.incidents.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.text.DetailItem;

import compose.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.cylerel.app.core.Theme;

/**
 * Function2 of (Composer, Integer) that calls IxdaRoContent again with the arguments
 * captured at construction. Fields are passed in the same order as that function's parameters, so
 * adding or reordering one means changing both sides.
 */
public final class ScreenContentLambda implements Function2 {
	/**
	 * Stores the references as given, with no checks, so a null callback reaches IxdaRoContent as
	 * null.
	 */
	public ScreenContentLambda(
		IxdaRoViewState state, boolean enabled, Theme theme, DetailItem onSelect, Function1 onBack, DetailItem onRefresh, Function1 onOpen, Function0 onFilter, Function0 onDismiss, Function1 onLoad, Function0 onRetry, Function1 onEdit, Function1 onDelete, Function1 onShare, Function1 onSave, Function0 onClose, Function1 onTap, Function1 onScroll, Function3 onPaging, Function1 onPick, Function2 content, Modifier modifier, int changed, int flags, int extraFlags) {
		this.state = state;
		this.enabled = enabled;
		this.theme = theme;
		this.onSelect = onSelect;
		this.onBack = onBack;
		this.onRefresh = onRefresh;
		this.onOpen = onOpen;
		this.onFilter = onFilter;
		this.onDismiss = onDismiss;
		this.onLoad = onLoad;
		this.onRetry = onRetry;
		this.onEdit = onEdit;
		this.onDelete = onDelete;
		this.onShare = onShare;
		this.onSave = onSave;
		this.onClose = onClose;
		this.onTap = onTap;
		this.onScroll = onScroll;
		this.onPaging = onPaging;
		this.onPick = onPick;
		this.content = content;
		this.modifier = modifier;
		this.flags = flags;
		this.extraFlags = extraFlags;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		((Integer) object2).intValue();
		int changedFlags = ChangedFlags.update(1);
		// update is applied to the stored flags on every call rather than once at construction, so
		// each re-run starts from the same stored values.
		int updatedFlags = ChangedFlags.update(this.flags);
		int updatedExtraFlags = ChangedFlags.update(this.extraFlags);
		IxdaRoScreenKt.IxdaRoContent(
			this.state, this.enabled, this.theme, this.onSelect, this.onBack, this.onRefresh,
			this.onOpen, this.onFilter, this.onDismiss, this.onLoad, this.onRetry, this.onEdit,
			this.onDelete, this.onShare, this.onSave, this.onClose, this.onTap, this.onScroll,
			this.onPaging, this.onPick, this.content, this.modifier, (Composer) object,  changedFlags,  updatedFlags,
			updatedExtraFlags
		);
		return Unit.INSTANCE;
	}

	public final IxdaRoViewState state;
	public final boolean enabled;
	public final Theme theme;
	public final DetailItem onSelect;
	public final Function1 onBack;
	public final DetailItem onRefresh;
	public final Function1 onOpen;
	public final Function0 onFilter;
	public final Function0 onDismiss;
	public final Function1 onLoad;
	public final Function0 onRetry;
	public final Function1 onEdit;
	public final Function1 onDelete;
	public final Function1 onShare;
	public final Function1 onSave;
	public final Function0 onClose;
	public final Function1 onTap;
	public final Function1 onScroll;
	public final Function3 onPaging;
	public final Function1 onPick;
	public final Function2 content;
	public final Modifier modifier;
	/**
	 * Second changed word from the original call, passed through update on each run.
	 */
	public final int flags;
	/**
	 * Third changed word, handled the same way as flags.
	 */
	public final int extraFlags;
}
