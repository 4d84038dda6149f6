package app.contentlist

import app.form.ComposeState
import net.cylerel.app.forms.widgets.TimeWidgetItem

/** [TimeWidgetItem.bind] bound with the entry and its change callback. */
internal class TimeWidgetBinder(
    private val entry: ComposeState,
    private val onChange: (String, String) -> Unit,
) : kotlin.jvm.functions.Function1<TimeWidgetItem, Unit> {
    override fun invoke(view: TimeWidgetItem) {
        // The entry and change callback are fixed when the binder is built.
        view.bind(entry, onChange)
    }
}
