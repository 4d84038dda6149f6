/*
 * Holds the arguments of UnscheduledTimelineScreenKt.Screen. When invoked with a Composer and a
 * non-null second value, it calls Screen with onBack, the three selection callbacks, the modifier
 * and the view model.
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.util.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterPanel implements Function2 {

    /**
     * Typed as Modifier.Companion, so only the companion object, the unmodified modifier, can be
     * stored here.
     */
    public final Modifier.Companion modifier;
    public final Function0 onBack;
    public final Function1 onStatusSelected;
    public final Function1 onTypeSelected;
    public final Function1 onDateSelected;
    public final TimelineViewModel viewModel;

    public FilterPanel(Function0 onBack, Function1 onStatusSelected, Function1 onTypeSelected, Function1 onDateSelected, Modifier.Companion modifier, TimelineViewModel viewModel, int changed) {
        this.onBack = onBack;
        this.onStatusSelected = onStatusSelected;
        this.onTypeSelected = onTypeSelected;
        this.onDateSelected = onDateSelected;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        obj2.getClass();
        int changed = ComposeUtils.updateChangedFlags(1);
        Modifier.Companion modifier = this.modifier;
        TimelineViewModel timelineViewModel = this.viewModel;
        // onBack here is the same field as this.onBack. The order must match Screen's signature,
        // and the three Function1 callbacks could be swapped without a compile error.
        UnscheduledTimelineScreenKt.Screen(onBack, this.onStatusSelected, this.onTypeSelected, this.onDateSelected, modifier, timelineViewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
