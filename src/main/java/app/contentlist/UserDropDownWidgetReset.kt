/*
 * Only calls unbind() on the UserDropDownWidgetItem it is given.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.UserDropDownWidgetItem

object UserDropDownWidgetReset : (UserDropDownWidgetItem) -> Unit {
    override fun invoke(item: UserDropDownWidgetItem) {
        item.unbind()
    }
}
