/*
 * Two dialogs: each turns initialDate into a Calendar and seeds a remembered Material 3 picker
 * state from it. On OK, each writes the picked fields back into that Calendar and hands out its
 * Date. Cancel or dismissal only calls onDismiss.
 */
package app.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/*
 * The date and time pickers the post writer opens for its poll's end (CreatePostScreen.kt): Material
 * 3's pickers in a dialog; the day picked keeps the time of [initialDate], the time picked its day.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(initialDate: Date, onDateSelected: (Date) -> Unit, onDismiss: () -> Unit) {
    // This local calendar keeps initialDate's time of day; only its year, month and day are
    // replaced on confirm.
    val local = Calendar.getInstance().apply { time = initialDate }
    // The date picker's millis stand for midnight UTC of a day, so the local day is copied into a
    // UTC calendar. For example, 01:30 local at UTC+2 is 23:30 of the previous day in UTC, so
    // initialDate's raw millis would select the wrong day.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        // Without clear(), set(year, month, day) would keep the current time of day, and the
        // millis would not fall on midnight.
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }
    val state = rememberDatePickerState(initialSelectedDateMillis = utc.timeInMillis)
    // On OK, a null selection falls back to the initial day. The picked day is read back in UTC
    // and set into local, so initialDate's hour and minute survive.
    androidx.compose.material3.DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = state.selectedDateMillis ?: utc.timeInMillis }
                local.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
                onDateSelected(local.time)
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    ) { DatePicker(state) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(initialDate: Date, onTimeSelected: (Date) -> Unit, onDismiss: () -> Unit) {
    val calendar = Calendar.getInstance().apply { time = initialDate }
    val state = rememberTimePickerState(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    // On OK only hour and minute change, so the result keeps initialDate's day, seconds and
    // milliseconds.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                calendar.set(Calendar.HOUR_OF_DAY, state.hour)
                calendar.set(Calendar.MINUTE, state.minute)
                onTimeSelected(calendar.time)
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        text = { TimePicker(state) },
    )
}
