package app.profile.content;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** A confirm dialog's positive button (missing from the first commit): runs the confirmed action. */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0 onConfirm;

    public ConfirmClickListener(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onConfirm.invoke();
    }
}
