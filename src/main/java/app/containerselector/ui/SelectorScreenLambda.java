/*
 * Compose restart body that re-enters FolderSelectorScreen with the folder state, the back, next,
 * select, toggle, refresh, delete and search callbacks, and the modifier captured at construction.
 */
package app.containerselector.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorScreenLambda implements Function2 {
	public final FolderState state;
	public final Function0 onBack;
	public final Function0 onNext;
	public final Function1 onSelect;
	public final Function1 onToggle;
	public final Function1 onRefresh;
	public final Function1 onDelete;
	public final Function0 onSearch;
	public final androidx.compose.ui.Modifier modifier;
	/**
	 * Change mask from the original caller, kept so that each restart reuses it.
	 */
	public final int changed;

	public SelectorScreenLambda(FolderState state, Function0 onBack, Function0 onNext, Function1 onSelect, Function1 onToggle, Function1 onRefresh, Function1 onDelete, Function0 onSearch, androidx.compose.ui.Modifier modifier, int $changed) {
		this.state = state;
		this.onBack = onBack;
		this.onNext = onNext;
		this.onSelect = onSelect;
		this.onToggle = onToggle;
		this.onRefresh = onRefresh;
		this.onDelete = onDelete;
		this.onSearch = onSearch;
		this.modifier = modifier;
		this.changed = $changed;
	}

	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// Unlike the sibling restart bodies, this one ORs the stored mask with 1 before M0.y_2.b:
		// a stored value of 6 becomes 7, and 0 becomes 1.
		int changed = M0.y_2.b(this.changed | 1);

		Function0 onSearch;
		onSearch = this.onSearch;

		androidx.compose.ui.Modifier modifier;
		modifier = this.modifier;

		AccountComposables.FolderSelectorScreen(this.state, this.onBack, this.onNext, this.onSelect, this.onToggle, this.onRefresh, this.onDelete, onSearch, modifier, composer, changed);

		return Unit.INSTANCE;
	}
}
