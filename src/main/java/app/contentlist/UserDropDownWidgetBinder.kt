/*
 * Binds a UserDropDownWidgetItem to its ComposeState and FormScope together with formState's
 * recipients map. The map is read on each call, so the item gets the map as it stands at bind
 * time.
 */
package app.contentlist

import app.form.ComposeState
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.forms.widgets.UserDropDownWidgetItem

class UserDropDownWidgetBinder(
    val state: ComposeState,
    val formState: FormState,
    val options: FormScope,
) : (UserDropDownWidgetItem) -> Unit {
    override fun invoke(item: UserDropDownWidgetItem) {
        val recipients: Map<String, UserSummaryDomainModel> = formState.recipients
        item.bind(state, recipients, options)
    }
}
