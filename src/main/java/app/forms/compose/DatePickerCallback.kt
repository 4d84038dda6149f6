/*
 * Turns a date chosen in a DatePickerDialog into "dd/MM/yyyy" text and passes it, with the key
 * given at construction, to the callback; for example, year 2024, month index 2 and day 5 give
 * "05/03/2024".
 */
package app.forms.compose

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

internal class DatePickerCallback(
    private val widgetKey: String,
    private val onDatePicked: (String, String) -> Unit
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {

        val date = DateTime().withDate(
            year,
            month.plus(1), /* DatePicker months are zero-based */
            dayOfMonth
        )

        val formattedDate = date.toString(DateTimeFormat.forPattern("dd/MM/yyyy"))

        onDatePicked.invoke(widgetKey, formattedDate)
    }
}
