/*
 * Captures the filter, sort and refresh callbacks, a sort-selection callback, a modifier and a
 * sort state, then re-renders the incident feed screen with them each time it is invoked with a
 * composer. The values are set once at construction and passed on unchanged. The trailing
 * constructor int is not stored.
 */
package solvelin;

import androidx.compose.runtime.Composer;

import core.lazy.UnitValue;
import composeutil.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterBarContent implements db.Function2 {
    public final Function0 onFilterClick;
    public final Function0 onSortClick;
    public final Function0 onRefresh;
    public final Function1 onSortSelected;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final AccountComposables sortState;

    public FilterBarContent(Function0 onFilterClick, Function0 onSortClick, Function0 onRefresh, Function1 onSortSelected, androidx.compose.ui.Modifier.Companion modifier, AccountComposables sortState, int unused) {
        this.onFilterClick = onFilterClick;
        this.onSortClick = onSortClick;
        this.onRefresh = onRefresh;
        this.onSortSelected = onSortSelected;
        this.modifier = modifier;
        this.sortState = sortState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The incoming value is otherwise ignored, because the flags passed on are always derived
        // from the constant 1.
        int changed = ComposeUtils.updateFlags(1);
        androidx.compose.ui.Modifier.Companion modifier = this.modifier;
        AccountComposables sortState = this.sortState;
        IncidentFeedScreenKt.IncidentFeedScreen(
                onFilterClick, onSortClick, onRefresh, onSortSelected, modifier, sortState, composer, changed);
        return UnitValue.INSTANCE;
    }
}
