package app.contentlist

import app.form.ComposeState
import net.cylerel.app.forms.widgets.TextWidgetItem

/** [TextWidgetItem.bind] bound with the entry, its checked state and the change callbacks. */
internal class TextWidgetToggleBinder(
    private val entry: ComposeState,
    private val owner: FormState,
    private val onValueChanged: (String, String) -> Unit,
    private val onToggled: (String) -> Unit,
) : kotlin.jvm.functions.Function1<TextWidgetItem, Unit> {
    override fun invoke(view: TextWidgetItem) {
        // Checked is true unless checkedStates holds false for the key, so a missing key counts as
        // checked.
        view.bind(entry, owner.checkedStates[entry.key] != false, onValueChanged, onToggled)
    }
}
