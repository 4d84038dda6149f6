package app.incidents.editsummary;

import androidx.compose.runtime.MutableState;

public final class ConfirmDismissAction implements db.a_2 {
    public final db.a_2 onConfirm;
    public final MutableState showDialog;
    public final db.a_2 onDismissed;

    public ConfirmDismissAction(MutableState showDialog, db.a_2 onConfirm, db.a_2 onDismissed) {
        this.onConfirm = onConfirm;
        this.onDismissed = onDismissed;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        // Order matters: confirm first, then close the dialog, then notify. This way onDismissed
        // runs with showDialog already false.
        this.onConfirm.invoke();
        this.showDialog.setValue(Boolean.FALSE);
        this.onDismissed.invoke();
        return Qa.x_2.a;
    }
}
