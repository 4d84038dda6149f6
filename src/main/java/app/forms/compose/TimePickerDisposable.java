/*
 * Cleans up the time picker when its effect leaves composition: an open dialog is dismissed, and
 * then the dialog and listener states are both set to null so a later show starts from nothing.
 */
package app.forms.compose;

import android.app.TimePickerDialog;

public final class TimePickerDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final androidx.compose.runtime.MutableState<TimePickerDialog> dialogState;
    public final androidx.compose.runtime.MutableState<TimePickerDialog.OnTimeSetListener> listenerState;

    public TimePickerDisposable(androidx.compose.runtime.MutableState<TimePickerDialog> dialogState, androidx.compose.runtime.MutableState<TimePickerDialog.OnTimeSetListener> listenerState) {
        this.dialogState = dialogState;
        this.listenerState = listenerState;
    }

    @Override
    public final void dispose() {
        androidx.compose.runtime.MutableState<TimePickerDialog> dialogs = this.dialogState;
        TimePickerDialog value = dialogs.getValue();
        if (value != null) {
            value.dismiss();
        }
        // The states are cleared even when no dialog was open, so both are null after every
        // dispose.
        dialogs.setValue(null);
        this.listenerState.setValue(null);
    }
}
