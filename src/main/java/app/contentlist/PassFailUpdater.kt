/*
 * Calls clearSelection on the given PassFailWidgetItem; it holds no state of its own.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.PassFailWidgetItem

internal object PassFailUpdater : kotlin.jvm.functions.Function1<PassFailWidgetItem, Unit> {
    override fun invoke(view: PassFailWidgetItem) {
        view.clearSelection()
    }
}
