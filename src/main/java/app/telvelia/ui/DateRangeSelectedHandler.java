/*
 * Turns a chosen start and end Date into a DateFilter.DateRange and passes it to the callback.
 * Only afterwards does it set the shared MutableState to false, so the callback runs while that
 * state still holds its previous value.
 */
package app.telvelia.ui;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Date;

public final class DateRangeSelectedHandler implements Function2 {
    public final Function1 callback;
    public final MutableState state;

    public DateRangeSelectedHandler(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Date start = (Date) obj;
        Date end = (Date) obj2;
        DateFilter.DateRange dateRange = new DateFilter.DateRange(start, end);
        callback.invoke(dateRange);
        state.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
