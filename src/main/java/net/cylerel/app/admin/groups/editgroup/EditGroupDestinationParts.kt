package net.cylerel.app.admin.groups.editgroup

import accounts.ui.AccountContainer
import app.group.repository.DetailsInfo
import editgroup.EditGroupViewState

/** The edited group, under the name the destination gives it (the params the save sends). */
val EditGroupViewState.createGroupParams: DetailsInfo? get() = editedGroup

/**
 * The state with [createGroupParams] as the edited group and its accounts shown: those of
 * [draftScrambler] (the picked ones the form knew), else found among all the stored accounts.
 */
fun EditGroupViewState.copy(createGroupParams: DetailsInfo?, draftScrambler: List<AccountContainer>): EditGroupViewState = copy(
    editedGroup = createGroupParams,
    accounts = createGroupParams?.accountIds?.mapNotNull { id ->
        draftScrambler.firstOrNull { it.id == id }
            ?: allAccounts.firstOrNull { it.accountId == id }?.let { AccountContainer(it.accountId, it.name.orEmpty(), it.accountType) }
    } ?: draftScrambler,
)
