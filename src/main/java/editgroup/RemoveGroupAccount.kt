/*
 * Removes one account id from state by filtering it out of the edited group's accountIds and
 * dropping accounts with that id.
 */
package editgroup

import kotlinx.coroutines.flow.update

internal class RemoveGroupAccount(
    private val viewModel: EditGroupViewModel
) : (Long) -> Unit {

    override fun invoke(guiAccountId: Long) {
        // With no edited group, editedGroup stays null but accounts is still filtered, and a null
        // accountIds becomes an empty list.
        viewModel._state.update {
            it.copy(
                editedGroup = viewModel.state.value.editedGroup?.copy(
                    accountIds = viewModel.state.value.editedGroup?.accountIds?.mapNotNull { accountId ->
                        if (accountId != guiAccountId) accountId else null
                    }.orEmpty()
                ),
                accounts = viewModel.state.value.accounts.mapNotNull {
                    if (it.id != guiAccountId) it else null
                }
            )
        }
    }
}
