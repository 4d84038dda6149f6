/*
 * Opens a 24-hour time picker for a form widget, starting from the time in timeText or from the
 * current time. It shares its dialog and listener states with TimePickerDisposable. Any earlier
 * dialog is dismissed and a new listener tied to the widget id and onTimeSet is stored. The dialog
 * built from that listener is then saved in the state, made non-cancelable, given a title and
 * shown.
 */
package app.forms.compose;

import android.app.TimePickerDialog;
import android.content.Context;

import androidx.compose.runtime.State;

import app.form.ComposeState;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.cylerel.app.R;
import kotlin.jvm.functions.Function2;

public final class TimePickerShowAction implements db.a_2 {
    public final ComposeState state;
    public final Function2 onTimeSet;
    public final Context context;
    public final State<String> timeText;
    public final androidx.compose.runtime.MutableState<TimePickerDialog> dialogState;
    public final androidx.compose.runtime.MutableState<TimePickerDialog.OnTimeSetListener> listenerState;

    public TimePickerShowAction(ComposeState state, Context context, androidx.compose.runtime.MutableState<TimePickerDialog> dialogState, androidx.compose.runtime.MutableState<TimePickerDialog.OnTimeSetListener> listenerState, State<String> timeText, Function2 onTimeSet) {
        this.state = state;
        this.onTimeSet = onTimeSet;
        this.context = context;
        this.timeText = timeText;
        this.dialogState = dialogState;
        this.listenerState = listenerState;
    }

    @Override
    public final Object invoke() {
        int hour;
        int minute;
        String hourText;
        String minuteText;
        ComposeState composeState = this.state;
        String value = this.timeText.getValue();
        // The default-zone Calendar supplies the fallbacks: field 11 is HOUR_OF_DAY (0 to 23) and
        // field 12 is MINUTE. With a null timeText, both hour and minute come from the current
        // time.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Hour and minute are separated by ':'; a missing or unparsable part falls back to the current time.
        List parts = value != null ? tc.q_2.X(value, new String[]{":"}, 6) : null;
        if (parts == null || (hourText = (String) Ra.x_2.R(0, parts)) == null) {
            hour = calendar.get(11);
        } else {
            Integer parsedHour = tc.m_2.q(hourText);
            hour = parsedHour != null ? parsedHour.intValue() : calendar.get(11);
        }
        if (parts == null || (minuteText = (String) Ra.x_2.R(1, parts)) == null) {
            minute = calendar.get(12);
        } else {
            Integer parsedMinute = tc.m_2.q(minuteText);
            minute = parsedMinute != null ? parsedMinute.intValue() : calendar.get(12);
        }
        androidx.compose.runtime.MutableState<TimePickerDialog> dialogs = this.dialogState;
        TimePickerDialog previousDialog = dialogs.getValue();
        // Dismissing first keeps a single picker on screen when the action runs again before the
        // last one was closed.
        if (previousDialog != null) {
            previousDialog.dismiss();
        }
        dialogs.setValue(null);
        // The listener is stored before the dialog is built because the constructor reads it back
        // from listenerState.
        this.listenerState.setValue(new DenyIncidentRef(composeState.id, this.onTimeSet));
        // true selects the 24-hour view, which matches the 0 to 23 range that HOUR_OF_DAY gives.
        dialogs.setValue(new TimePickerDialog(this.context, this.listenerState.getValue(), hour, minute, true));
        TimePickerDialog newDialog = dialogs.getValue();
        if (newDialog != null) {
            // Without this, back presses and outside touches would close the picker without a time
            // being set.
            newDialog.setCancelable(false);
        }
        TimePickerDialog titledDialog = dialogs.getValue();
        if (titledDialog != null) {
            titledDialog.setTitle(this.context.getString(R.string.d_choose_a_time));
        }
        TimePickerDialog dialogToShow = dialogs.getValue();
        if (dialogToShow != null) {
            dialogToShow.show();
        }
        return Qa.x_2.a;
    }
}
