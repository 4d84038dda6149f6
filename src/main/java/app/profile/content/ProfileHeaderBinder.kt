/*
 * Binds a profile header view from the view state by passing the user, the group names, the header
 * flag and the header callback to the view's bind call.
 */
package app.profile.content

import net.cylerel.app.userprofile.UserProfileHeaderItem

class ProfileHeaderBinder(
    private val state: UserProfileViewState,
    private val showHeader: Boolean,
    private val onHeaderAction: () -> Unit,
) : (UserProfileHeaderItem) -> Unit {
    override fun invoke(view: UserProfileHeaderItem) {
        view.bind(
            state.user,
            state.userGroupNames,
            showHeader,
            onHeaderAction
        )
    }
}
