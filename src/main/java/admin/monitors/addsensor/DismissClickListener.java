/*
 * Dialog button listener that runs the confirm callback and then dismisses the dialog, whichever
 * button was pressed; if the callback throws, the dialog stays open.
 */
package admin.monitors.addsensor;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Function0 onConfirm;

    public DismissClickListener(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.onConfirm.invoke();
        dialog.dismiss();
    }
}
