package app.profile.content;

import android.content.DialogInterface;

/** A confirm dialog's negative button (missing from the first commit): closes the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
