/*
 * Deferred action with two behaviours chosen by variant, and both read their inputs only when
 * invoked. Variant 0 passes a SummaryUiState's name and selected ids to a two-argument callback.
 * Any other variant builds a Date from a base date plus the hour and minute chosen in a
 * TimePickerState, then passes it to a one-argument callback.
 */
package app.incidents.ui3;

import app.content.firestore.DateUtilsKt;

import app.di.TimePickerState;

import java.util.Date;
import java.util.List;

import platform.DisposableHandle;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.Function0;

public final class DateSelectionAction implements Function0 {
    // Selects which branch invoke() runs.
    public final int variant;
    /**
     * Meaning depends on variant. For 0, first is the Function2, second the SummaryUiState and
     * third a nullable DisposableHandle. Otherwise first is the TimePickerState, second the base
     * Date and third the Function1.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DateSelectionAction(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SummaryUiState summaryUiState = (SummaryUiState) this.second;
                String str = summaryUiState.name;
                List list = summaryUiState.selectedIds;
                ((Function2) this.first).invoke(str, list);
                DisposableHandle disposableHandle = (DisposableHandle) this.third;
                // Disposed only after the callback has run; skipped when no handle was supplied.
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                return UnitValue.INSTANCE;
            default:
                TimePickerState timePickerState = (TimePickerState) this.first;
                int minute = timePickerState.getMinute();
                int hour = timePickerState.getHour();
                Date date = DateUtilsKt.from((Date) this.second).withHour(hour).withMinute(minute).toDate();
                ((Function1) this.third).invoke(date);
                return UnitValue.INSTANCE;
        }
    }
}
