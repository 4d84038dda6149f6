/*
 * Closes the time dialog if one is showing and drops its dialog and selection references.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.TimeWidgetItem

internal object TimeWidgetDismisser : kotlin.jvm.functions.Function1<TimeWidgetItem, Unit> {
    override fun invoke(view: TimeWidgetItem) {
        view.dialog?.dismiss()
        view.dialog = null
        view.selection = null
    }
}
