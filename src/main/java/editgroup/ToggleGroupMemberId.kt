/*
 * Adds or removes one user id in the edited group's members, depending on checked, and writes the
 * new list back to state.
 */
package editgroup

import kotlinx.coroutines.flow.update

internal class ToggleGroupMemberId(
    private val viewModel: EditGroupViewModel
) : (Long, Boolean) -> Unit {

    override fun invoke(userId: Long, checked: Boolean) {
        val currentList = viewModel.state.value.editedGroup?.members.orEmpty()
        val userIds = if (checked) {
            currentList + userId
        } else {
            // Removing an id that is not present leaves the list unchanged; with no edited group
            // the list starts empty and editedGroup stays null.
            currentList - userId
        }
        viewModel._state.update {
            it.copy(
                editedGroup = viewModel.state.value.editedGroup?.copy(
                    members = userIds
                )
            )
        }
    }
}
