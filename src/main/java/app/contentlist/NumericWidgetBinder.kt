/*
 * Only calls unbind() on the NumericWidgetItem it is given.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.NumericWidgetItem

object NumericWidgetBinder : (NumericWidgetItem) -> Unit {
    override fun invoke(item: NumericWidgetItem) {
        item.unbind()
    }
}
