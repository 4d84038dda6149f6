/*
 * Calls unbind() on the given UserDropDownWidgetItem, nothing more.
 */
package app.contentlist

import net.cylerel.app.forms.widgets.UserDropDownWidgetItem

object UserDropDownWidgetClear : (UserDropDownWidgetItem) -> Unit {
    override fun invoke(item: UserDropDownWidgetItem) {
        item.unbind()
    }
}
