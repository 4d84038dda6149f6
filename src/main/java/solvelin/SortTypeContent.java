/*
 * Holds the current sort type with a sort-change callback and a dismiss callback, and renders the
 * sort selector with them when invoked with a composer. The trailing constructor int is discarded.
 */
package solvelin;

import androidx.compose.runtime.Composer;

import net.cylerel.app.core.enums.IncidentFeedSortType;
import core.lazy.UnitValue;
import composeutil.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortTypeContent implements db.Function2 {
    public final IncidentFeedSortType sortType;
    public final Function1 onSortChange;
    public final Function0 onDismiss;

    public SortTypeContent(IncidentFeedSortType sortType, Function1 onSortChange, Function0 onDismiss, int unused) {
        this.sortType = sortType;
        this.onSortChange = onSortChange;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The flags sent on always derive from the constant 385 rather than from the incoming
        // argument.
        int changed = ComposeUtils.updateFlags(385);
        Function1 onSortChange = this.onSortChange;
        Function0 onDismiss = this.onDismiss;
        IncidentFeedScreenKt.SortSelector(sortType, onSortChange, onDismiss, composer, changed);
        return UnitValue.INSTANCE;
    }
}
