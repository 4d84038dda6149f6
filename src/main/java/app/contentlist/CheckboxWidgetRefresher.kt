/*
 * Releases a CheckboxWidgetItem by calling its unbind method and doing nothing else.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.CheckboxWidgetItem

internal object CheckboxWidgetRefresher : kotlin.jvm.functions.Function1<CheckboxWidgetItem, Unit> {
    override fun invoke(view: CheckboxWidgetItem) {
        view.unbind()
    }
}
