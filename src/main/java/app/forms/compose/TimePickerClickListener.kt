/*
 * Opens a 24-hour TimePickerDialog when the widget is clicked, starting from initialTime or the
 * device's current time. Any dialog the widget already holds is dismissed first. A new
 * TimeSetListener, bound to onTimeSelected and the state's id, is stored on the widget and handed
 * to the new dialog.
 */
package app.forms.compose

import android.app.TimePickerDialog
import android.view.View
import app.form.ComposeState
import net.cylerel.app.R
import net.cylerel.app.forms.widgets.TimeWidgetItem
import java.util.Calendar
import java.util.TimeZone

class TimePickerClickListener(
    val widget: TimeWidgetItem,
    val item: ComposeState,
    val onTimeSelected: (String, String) -> Unit,
    val initialTime: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = this.item
        val widget = this.widget
        val context = widget.context
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val splitTime = initialTime?.split(":")
        // Each part falls back on its own: "9:45" gives 9 and 45, "9" gives 9 and the current
        // minute, and null or "x:y" gives the current time.
        val currentHour = splitTime?.getOrNull(0)?.toIntOrNull() ?: calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = splitTime?.getOrNull(1)?.toIntOrNull() ?: calendar.get(Calendar.MINUTE)
        (widget.dialog)?.dismiss()
        widget.dialog = null
        widget.timeSetListener = TimeSetListener(widget, onTimeSelected, item.id)
        widget.dialog = TimePickerDialog(
            context,
            widget.timeSetListener,
            currentHour,
            currentMinute,
            true
        )
        (widget.dialog)!!.setCancelable(false)
        (widget.dialog)?.setTitle(context.getString(R.string.date_picker_title))
        (widget.dialog)?.show()
    }
}
