package app.contentlist

import androidx.compose.runtime.j0_2
import app.selection.SelectionOption
import app.selection.setDialogShown
import net.cylerel.app.R
import net.cylerel.app.forms.formpage.FormPageCompleteViewItem

/**
 * Kind 0 binds the complete view's action, label and enabled state;
 * other kinds pass the chosen option on and reset the shown flag.
 */
internal class FormPageCompleteBinder(
    private val kind: Int,
    private val owner: Any,
    private val state: Any,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                val formPageCompleteViewItem = view as FormPageCompleteViewItem
                // The button is enabled only while the form is neither loading nor completed.
                // State is the click action.
                formPageCompleteViewItem.bind((state as kotlin.jvm.functions.Function0<Unit>), formPageCompleteViewItem.context.getString(R.string.complete_and_continue), (owner as FormState).let { !it.loading && !it.completed })
            }
            else -> {
                (owner as kotlin.jvm.functions.Function1<SelectionOption, Unit>).invoke(view as SelectionOption)
                // The option goes to the callback before the dialog's shown flag is set to false.
                setDialogShown(state as j0_2, false)
            }
        }
    }
}
