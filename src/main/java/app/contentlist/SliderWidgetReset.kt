/*
 * Calls unbind() on the given SliderWidgetItem.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.SliderWidgetItem

object SliderWidgetReset : (SliderWidgetItem) -> Unit {
    override fun invoke(item: SliderWidgetItem) {
        item.unbind()
    }
}
