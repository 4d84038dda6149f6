/*
 * Creates a new UserDropDownWidgetItem for the given Context on every call.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.UserDropDownWidgetItem

object UserDropDownWidgetFactory : (Context) -> UserDropDownWidgetItem {
    override fun invoke(context: Context): UserDropDownWidgetItem {
        return UserDropDownWidgetItem(context)
    }
}
