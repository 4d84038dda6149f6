package app.profile.content;

import kotlin.jvm.functions.Function0;

/** A confirm dialog's positive button (missing from the first commit): runs the confirmed action. */
public final class ActionClickListener extends ConfirmClickListener {
    public ActionClickListener(Function0 onConfirm) {
        super(onConfirm);
    }
}
