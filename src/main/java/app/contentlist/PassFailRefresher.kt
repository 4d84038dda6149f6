/*
 * Clears the selection of a PassFailWidgetItem and does nothing else with the view.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.PassFailWidgetItem

internal object PassFailRefresher : kotlin.jvm.functions.Function1<PassFailWidgetItem, Unit> {
    override fun invoke(view: PassFailWidgetItem) {
        view.clearSelection()
    }
}
