package app.group.ui

import account.db.AccountDao
import account.db.UserSummaryQueryModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.groups.GroupCreateParams
import app.groups.GroupCreationService
import app.groups.GroupItem
import app.groups.HttpResponseDomainModel
import app.oneshot.OneShot
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus

/**
 * The create-group form (GroupScreen): its params, the picked members with their names, the
 * picked accounts; a new group is posted by [GroupCreationService] and its id handed out once
 * through [event].
 */
data class GroupState(
    val params: GroupCreateParams,
    val users: List<UserSummaryQueryModel> = emptyList(),
    val accounts: List<AccountDomainModel> = emptyList(),
    val selectedAccounts: List<AccountDomainModel> = emptyList(),
    val permissionIds: List<Long> = emptyList(),
    /** The params being posted, while the create request runs. */
    val createGroupRequest: GroupCreateParams? = null,
    /** A failure to show (string resource). */
    val message: Int? = null,
)

class CreateGroupViewModel(
    private val groupCreationService: GroupCreationService,
    users: AccountDao,
    accounts: AccountRepository,
) : ViewModel() {

    val state = MutableStateFlow(GroupState(GroupCreateParams(uuid = "${System.currentTimeMillis()}.${UUID.randomUUID()}")))

    private val created = MutableStateFlow<OneShot<GroupItem>?>(null)

    /** The created group, once. */
    val event: Flow<OneShot<GroupItem>?> = created

    init {
        // The accounts the picked ids are shown by (the account picker's result).
        viewModelScope.launch {
            val all = accounts.getAccounts()
            state.update { it.copy(accounts = all, selectedAccounts = selectAccounts(it.params.accountIds, all)) }
        }
        // The members' names follow the picked ids.
        viewModelScope.launch {
            combine(users.observeAllAccounts(), state.map { it.params.userIds }.distinctUntilChanged()) { all, ids ->
                ids.mapNotNull { id -> all.firstOrNull { it.serverId == id } }
            }.collect { members -> state.update { it.copy(users = members) } }
        }
    }

    fun updateName(name: String) = state.update { it.copy(params = it.params.copy(name = name), message = null) }

    fun updateStatus(active: Boolean) =
        state.update { it.copy(params = it.params.copy(status = if (active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE)) }

    fun updateGroupPermission(permissionId: Long, granted: Boolean) = state.update {
        it.copy(permissionIds = if (granted) (it.permissionIds + permissionId).distinct() else it.permissionIds - permissionId)
    }

    fun updateUsers(userIds: List<Long>) = state.update { it.copy(params = it.params.copy(userIds = userIds)) }

    /** The members picked in the user picker (USER_RESULT). */
    fun onUserResult(userIds: List<Long>) = updateUsers(userIds)

    fun removeAccount(accountId: Long) = state.update {
        it.copy(
            params = it.params.copy(accountIds = it.params.accountIds - accountId),
            selectedAccounts = it.selectedAccounts.filter { account -> account.accountId != accountId },
        )
    }

    /** Posts the group; a group without a name is not sent. */
    fun createGroup() {
        val current = state.value
        if (current.createGroupRequest != null || current.params.name.isNullOrBlank()) return
        state.update { it.copy(createGroupRequest = it.params, message = null) }
        viewModelScope.launch {
            val result = groupCreationService.createGroup(current.params)
            state.update {
                it.copy(
                    createGroupRequest = null,
                    message = when (result) {
                        is HttpResponseDomainModel.Success -> null
                        HttpResponseDomainModel.NetworkError -> R.string.group_create_network_error
                        HttpResponseDomainModel.GenericError -> R.string.group_create_failed
                    },
                )
            }
            if (result is HttpResponseDomainModel.Success) created.value = OneShot(GroupItem(result.id))
        }
    }

    companion object {
        /** The accounts of [accounts] whose ids were picked, in the picked order. */
        fun selectAccounts(ids: List<Long>, accounts: List<AccountDomainModel>): List<AccountDomainModel> =
            ids.mapNotNull { id -> accounts.firstOrNull { it.accountId == id } }
    }
}
