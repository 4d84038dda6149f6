/*
 * Opens a DatePickerDialog that starts at the day/month/year text held in value, or at today's
 * date. The picked date goes through a DatePickerCallback to onValueChanged under state.formId.
 * The dialog and its listener are stored on the widget.
 */
package app.forms.compose

import android.app.DatePickerDialog
import android.view.View
import app.form.ComposeState
import net.cylerel.app.R
import net.cylerel.app.forms.widgets.DateWidgetItem
import java.util.Calendar
import java.util.TimeZone

class DateWidgetClickListener(
    private val widget: DateWidgetItem,
    private val state: ComposeState,
    private val value: String?,
    private val onValueChanged: (String, String) -> Unit
) : View.OnClickListener {

    companion object {

        private const val DIVIDER = "/"
    }

    override fun onClick(view: View?) {

        val context = widget.context

        val calendar = Calendar.getInstance(TimeZone.getDefault())

        val values = value?.split(DIVIDER)

        // Each part falls back to today's field on its own. "15/03/2024" starts at 15, month index
        // 2 and 2024, while "15/xx" keeps 15 and uses the current month and year.
        val day = values?.getOrNull(0)?.toIntOrNull() ?: calendar.get(Calendar.DAY_OF_MONTH)

        /* Stored months are 1-based, DatePickerDialog expects 0-based */
        val month = (values?.getOrNull(1)?.toIntOrNull()?.minus(1))
            ?.coerceAtLeast(0)
            ?: calendar.get(Calendar.MONTH)

        val year = values?.getOrNull(2)?.toIntOrNull()
            ?: calendar.get(Calendar.YEAR)

        // Closing any dialog the widget still holds means each widget has at most one dialog from
        // this listener open at a time.
        widget.dialog?.dismiss()
        widget.dialog = null

        val datePickerListener = DatePickerCallback(
            widgetKey = state.formId,
            onDatePicked = onValueChanged
        )
        widget.listener = datePickerListener
        widget.dialog = DatePickerDialog(
            context,
            datePickerListener,
            year,
            month,
            day
        )
        widget.dialog?.setCancelable(false)
        widget.dialog?.setTitle(context.getString(R.string.pick_a_date))
        widget.dialog?.show()
    }
}
