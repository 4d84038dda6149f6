/*
 * Only calls unbind() on the RatingWidgetItem passed in.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.RatingWidgetItem

object RatingWidgetReset : (RatingWidgetItem) -> Unit {
    override fun invoke(item: RatingWidgetItem) {
        item.unbind()
    }
}
