/*
 * Creates a new RatingWidgetItem for the given Context on every call.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.RatingWidgetItem

object RatingWidgetFactory : (Context) -> RatingWidgetItem {
    override fun invoke(context: Context): RatingWidgetItem {
        return RatingWidgetItem(context)
    }
}
