package app.contentlist

import app.form.ComposeState
import net.cylerel.app.forms.widgets.IncidentWidgetItem

/** Binds an [IncidentWidgetItem] to its entry, the form's incidents and the form scope. */
internal class IncidentWidgetBinder(
    private val entry: ComposeState,
    private val owner: FormState,
    private val handler: FormScope,
) : kotlin.jvm.functions.Function1<IncidentWidgetItem, Unit> {
    override fun invoke(view: IncidentWidgetItem) {
        // Reads owner.incidents on each call, not when the binder is built.
        view.bind(entry, owner.incidents, handler)
    }
}
