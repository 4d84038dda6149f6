/*
 * Dismisses any open time dialog, then clears the view's dialog and selection references.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.TimeWidgetItem

internal object TimeWidgetCleaner : kotlin.jvm.functions.Function1<TimeWidgetItem, Unit> {
    override fun invoke(view: TimeWidgetItem) {
        view.dialog?.dismiss()
        view.dialog = null
        view.selection = null
    }
}
