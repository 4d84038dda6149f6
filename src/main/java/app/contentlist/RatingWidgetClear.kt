/*
 * Calls unbind() on the given RatingWidgetItem.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.RatingWidgetItem

object RatingWidgetClear : (RatingWidgetItem) -> Unit {
    override fun invoke(item: RatingWidgetItem) {
        item.unbind()
    }
}
