/*
 * Calls unbind() on the given NumericWidgetItem and does nothing else.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.NumericWidgetItem

object NumericWidgetReset : (NumericWidgetItem) -> Unit {
    override fun invoke(item: NumericWidgetItem) {
        item.unbind()
    }
}
