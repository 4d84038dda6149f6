package app.forms.compose;

import android.app.TimePickerDialog;

public final class TimePickerDisposable implements androidx.compose.runtime.J_2 {
    public final androidx.compose.runtime.j0_2<TimePickerDialog> dialogState;
    public final androidx.compose.runtime.j0_2<TimePickerDialog.OnTimeSetListener> listenerState;

    public TimePickerDisposable(androidx.compose.runtime.j0_2<TimePickerDialog> dialogState, androidx.compose.runtime.j0_2<TimePickerDialog.OnTimeSetListener> listenerState) {
        this.dialogState = dialogState;
        this.listenerState = listenerState;
    }

    @Override
    public final void a() {
        androidx.compose.runtime.j0_2<TimePickerDialog> dialogs = this.dialogState;
        TimePickerDialog value = dialogs.getValue();
        if (value != null) {
            value.dismiss();
        }
        dialogs.setValue(null);
        this.listenerState.setValue(null);
    }
}
