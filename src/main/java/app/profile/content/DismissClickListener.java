package app.profile.content;

import android.content.DialogInterface;

/** A confirm dialog's negative button (missing from the first commit): closes the dialog. */
public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
