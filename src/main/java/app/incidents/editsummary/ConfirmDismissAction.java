/*
 * Runs onConfirm, then hides the dialog by writing false into the shared showDialog state, then
 * runs onDismissed, and returns Unit; the three steps happen in that order on each invoke.
 */
package app.incidents.editsummary;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfirmDismissAction implements Function0 {
    public final Function0 onConfirm;
    public final MutableState showDialog;
    public final Function0 onDismissed;

    public ConfirmDismissAction(MutableState showDialog, Function0 onConfirm, Function0 onDismissed) {
        this.onConfirm = onConfirm;
        this.onDismissed = onDismissed;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        this.onConfirm.invoke();
        this.showDialog.setValue(Boolean.FALSE);
        this.onDismissed.invoke();
        return Unit.INSTANCE;
    }
}
