package app.forms.compose

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * This converts the same way as DatePickerCallback: the 0-based month becomes 1-based, and the
 * date is reported under widgetKey as zero-padded dd/MM/yyyy.
 */
class DateSetListener(private val widgetKey: String, private val onDateChanged: (String, String) -> Unit) : DatePickerDialog.OnDateSetListener {

    /**
     * Called upon a date being set.
     *
     * @param view The view associated with this listener.
     * @param year The year that was set.
     * @param monthOfYear The month that was set (0-11) just like Calendar.
     * @param dayOfMonth The day of the month that was set.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // The current time of day is kept. Joda throws IllegalFieldValueException if the day does
        // not exist in that month.
        val date = DateTime().withDate(
            year,
            monthOfYear.plus(1), /* DatePicker months are zero-based */
            dayOfMonth
        )

        val formattedDate = date.toString(DateTimeFormat.forPattern("dd/MM/yyyy"))

        onDateChanged.invoke(widgetKey, formattedDate)
    }
}
