/*
 * Used as a two-argument callback. It takes a start and an end Date, wraps them in a
 * SelectionState.DateRange, passes that to onSelected, then sets pickerVisible to false.
 */
package app.feed.ui2;

import androidx.compose.runtime.MutableState;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Forwards a picked date range and hides the picker.
public final class DateRangeSelectedHandler implements Function2 {
    public final Function1 onSelected;
    public final MutableState pickerVisible;

    public DateRangeSelectedHandler(Function1 onSelected, MutableState pickerVisible) {
        this.onSelected = onSelected;
        this.pickerVisible = pickerVisible;
    }

    @Override
    public final Object invoke(Object startDate, Object endDate) {
        // A value that is not a Date fails this cast with ClassCastException, while null passes
        // the cast unchanged.
        Date start = (Date) startDate;
        Date end = (Date) endDate;
        SelectionState.DateRange range = new SelectionState.DateRange(start, end);
        onSelected.invoke(range);
        // This runs only after onSelected returns, so an exception thrown there leaves the picker
        // shown.
        pickerVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
