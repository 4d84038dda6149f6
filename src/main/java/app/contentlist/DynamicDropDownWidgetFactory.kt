/*
 * Creates a new DynamicDropDownWidgetItem for the given Context on every call.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.DynamicDropDownWidgetItem

object DynamicDropDownWidgetFactory : (Context) -> DynamicDropDownWidgetItem {
    override fun invoke(context: Context): DynamicDropDownWidgetItem {
        return DynamicDropDownWidgetItem(context)
    }
}
