package editgroup

import net.cylerel.app.core.features.user.UserSummary

internal class SetGroupUsers(
    private val viewModel: EditGroupViewModel
) : (List<UserSummary>) -> Unit {

    /**
     * Forwards the whole list to the view model without changing it.
     */
    override fun invoke(userSummaries: List<UserSummary>) {
        viewModel.setSelectedUsers(userSummaries)
    }
}
