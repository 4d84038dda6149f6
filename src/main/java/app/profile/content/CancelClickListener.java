package app.profile.content;

/** A confirm dialog's negative button (missing from the first commit): closes the dialog. */
public final class CancelClickListener extends DismissClickListener {
}
