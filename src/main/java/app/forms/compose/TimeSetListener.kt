package app.forms.compose

import android.app.TimePickerDialog
import android.widget.TimePicker
import net.cylerel.app.forms.widgets.TimeWidgetItem

/** Reports the time picked in a time widget's picker as HH:mm under the widget's key. */
class TimeSetListener(
    private val widget: TimeWidgetItem,
    private val onTimeSelected: (String, String) -> Unit,
    private val widgetKey: String,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val time = "%02d:%02d".format(hourOfDay, minute)
        widget.selection = time
        onTimeSelected(widgetKey, time)
    }
}
