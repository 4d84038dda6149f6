package app.contentlist

import app.form.ComposeState
import net.cylerel.app.forms.widgets.CheckboxWidgetItem

/** [CheckboxWidgetItem.bind] bound with the entry and its change callback. */
internal class CheckboxWidgetBinder(
    private val entry: ComposeState,
    private val onChange: (String, String) -> Unit,
) : kotlin.jvm.functions.Function1<CheckboxWidgetItem, Unit> {
    override fun invoke(view: CheckboxWidgetItem) {
        // The entry and change callback are fixed when the binder is built.
        view.bind(entry, onChange)
    }
}
