/*
 * Dismisses the date dialog if one is open, then drops the view's dialog and picker references.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.DateWidgetItem

internal object DateWidgetDismisser : kotlin.jvm.functions.Function1<DateWidgetItem, Unit> {
    override fun invoke(view: DateWidgetItem) {
        view.dialog?.dismiss()
        view.dialog = null
        view.picker = null
    }
}
