/*
 * Calls unbind() on the RadioWidgetItem passed in.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.RadioWidgetItem

object RadioWidgetNoOp : (RadioWidgetItem) -> Unit {
    override fun invoke(item: RadioWidgetItem) {
        item.unbind()
    }
}
