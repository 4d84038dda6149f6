/*
 * Two-argument callback that takes a start and an end Date and wraps them in a
 * DateFilter.DateRange for onRangeSelected. Afterwards it sets the visible state to false.
 */
package app.incidents.screens;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import db.Function2;

import java.util.Date;

public final class DateRangeCallback implements Function2 {
    public final Function1 onRangeSelected;
    public final MutableState visible;

    public DateRangeCallback(Function1 onRangeSelected, MutableState visible) {
        this.onRangeSelected = onRangeSelected;
        this.visible = visible;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        Date startDate = (Date) obj;
        Date endDate = (Date) obj2;
        DateFilter.DateRange range = new DateFilter.DateRange(startDate, endDate);
        this.onRangeSelected.invoke(range);
        // This runs after the listener returns, so the listener still sees visible as true; if the
        // listener throws, visible is left unchanged.
        this.visible.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
