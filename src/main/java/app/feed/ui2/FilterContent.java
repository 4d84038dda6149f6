/*
 * Holds the arguments of UnscheduledTimelineScreenKt.FilterButtons. When invoked with a Composer
 * and a non-null second value, it calls FilterButtons with the stored selection, onRangeSelected
 * and modifier.
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.util.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterContent implements Function2 {
    public final SelectionState selection;
    public final Modifier modifier;
    public final Function1 onRangeSelected;

    public FilterContent(SelectionState selection, Function1 onRangeSelected, Modifier modifier, int changed) {
        this.selection = selection;
        this.onRangeSelected = onRangeSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException here, before FilterButtons runs.
        obj2.getClass();
        // Flags always come from updateChangedFlags(1); the constructor's changed value is not
        // kept.
        int changed = ComposeUtils.updateChangedFlags(1);
        Function1 onRangeSelected = this.onRangeSelected;
        Modifier modifier = this.modifier;
        UnscheduledTimelineScreenKt.FilterButtons(this.selection, onRangeSelected, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
