package editgroup

import net.cylerel.app.core.features.user.UserSummary

internal class SetGroupUsers(
    private val viewModel: EditGroupViewModel
) : (List<UserSummary>) -> Unit {

    /**
     * Forwards the ids of the whole list to the view model.
     */
    override fun invoke(userSummaries: List<UserSummary>) {
        viewModel.setSelectedUsers(userSummaries.map { it.userId })
    }
}
