package editgroup

import app.group.repository.DetailsInfo
import app.permissions.GroupPermissionsDomainModel
import net.cylerel.app.core.features.user.UserSummary
import accounts.ui.AccountContainer
import app.account.AccountDomainModel

/**
 * users holds the entries of allUsers that are members of editedGroup. originalGroup keeps the
 * loaded values for comparison on save.
 */
data class EditGroupViewState(
    val groupId: Long,
    val originalGroup: DetailsInfo?,
    val editedGroup: DetailsInfo?,
    val loading: Boolean,
    val editing: Boolean,
    val allUsers: List<UserSummary>,
    val users: List<UserSummary>,
    val generalPermissions: List<String>,
    val allAccounts: List<AccountDomainModel>,
    val accounts: List<AccountContainer>,
    val groupPermissions: GroupPermissionsDomainModel?,
    val canUpdatePermissions: Boolean,
    val evdaToEnabled: Boolean,
)
