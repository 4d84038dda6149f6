/*
 * Creates a new PassFailWidgetItem for the given Context on every call.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.PassFailWidgetItem

object PassFailWidgetFactory : (Context) -> PassFailWidgetItem {
    override fun invoke(context: Context): PassFailWidgetItem {
        return PassFailWidgetItem(context)
    }
}
