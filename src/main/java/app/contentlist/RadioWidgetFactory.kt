/*
 * Creates a new RadioWidgetItem for the given Context on every call.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.RadioWidgetItem

object RadioWidgetFactory : (Context) -> RadioWidgetItem {
    override fun invoke(context: Context): RadioWidgetItem {
        return RadioWidgetItem(context)
    }
}
