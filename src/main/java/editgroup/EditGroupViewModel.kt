/*
 * Holds the editor state for one group in a single state flow and feeds it from coroutines started
 * at construction. Two collectors keep the feature flag and the permission-update flag current. A
 * third loads the group and the available permissions, stores the group as both original and
 * edited copy, and only then starts collecting users and accounts. If the group is not a
 * DetailsInfo, those lists stay empty and loading stays true. Later edits rewrite editedGroup and
 * its derived lists through update, and a save reports its result through saveResult.
 */
package editgroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.user2.AllUsersFlow
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.group.repository.DetailsInfo
import app.group.repository.GroupRepository
import app.group.repository.SavedGroup
import app.oneshot.OneShot
import app.permissions.PermissionChecker
import app.user2.UserUseCase2
import app.util.containsUserId
import accounts.ui.AccountContainer
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.navigation.NavigationArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditGroupViewModel(
    editGroupArgs: NavigationArgs.EditGroupArgs,
    userUseCase: UserUseCase2,
    accountRepository: AccountRepository,
    private val groupRepository: GroupRepository,
    permissionChecker: PermissionChecker,
    runtimeBehaviour: RuntimeBehaviour,
) : ViewModel() {
    /**
     * Before loading, the only known value is the group id from the navigation arguments; loading
     * starts true and every list starts empty.
     */
    internal val _state = MutableStateFlow(
        EditGroupViewState(
            editGroupArgs.groupId,
            null,
            null,
            true,
            false,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            false,
            false,
        ),
    )
    val state = _state

    /**
     * Each save wraps its result in a new OneShot; it is set from viewModelScope, which runs on
     * the main thread, as LiveData.value requires.
     */
    val saveResult = MutableLiveData<OneShot<SavedGroup>>()

    init {
        viewModelScope.launch {
            runtimeBehaviour.observeFeature(AnalyticsDefaults.featureFlag).collect {
                _state.update { state ->
                    state.copy(evdaToEnabled = it)
                }
            }
        }
        viewModelScope.launch {
            permissionChecker.repository.observePermission(PermissionCode.PERMISSION_WEB_ADMIN_UPDATE_PERMISSIONS).collect { canEditPermission ->
                _state.update { state ->
                    state.copy(canUpdatePermissions = canEditPermission)
                }
            }
        }
        viewModelScope.launch {
            // Any result that is not a DetailsInfo ends this coroutine, so nothing below runs for
            // it.
            val group = groupRepository.getGroup(editGroupArgs.groupId)
            if (group is DetailsInfo) {
                val permissions = groupRepository.getPermissions()
                _state.update { state ->
                    state.copy(
                        loading = false,
                        groupPermissions = permissions,
                        originalGroup = group,
                        editedGroup = group
                    )
                }
                // Collection starts only after editedGroup is set, so its members exist for the
                // filter; each new user list is filtered again against the members current at that
                // moment.
                AllUsersFlow(userUseCase.repository.getAllUsersFlow(), userUseCase).onEach {
                    val selectedUsers = state.value.editedGroup?.members.orEmpty()
                    val usersInGroup = it.filter { user -> containsUserId(user.userId3, selectedUsers) }
                    _state.update { state -> state.copy(allUsers = it, users = usersInGroup) }
                }.launchIn(viewModelScope)
                // Each account emission resolves editedGroup's accountIds against the fresh list,
                // replacing both allAccounts and accounts.
                accountRepository.getAllAccountsFlow().onEach { allAccounts ->
                    _state.update {
                        val accountIds = state.value.editedGroup?.accountIds ?: emptyList()
                        it.copy(
                            allAccounts = allAccounts,
                            accounts = matchingAccounts(accountIds, allAccounts),
                        )
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    // Resolves the group's account ids to accounts, in the order of the ids, skipping unknown ones
    private fun matchingAccounts(accountIds: List<Long>, allAccounts: List<AccountDomainModel>): List<AccountContainer> {
        // With ids [3, 1, 9] and accounts with ids 1 and 3, the result is [account 3, account 1];
        // a repeated id yields a repeated entry.
        val matches = accountIds.mapNotNull { accountId ->
            allAccounts.firstOrNull { it.id == accountId }
        }
        // A null name becomes an empty string.
        return matches.map { AccountContainer(it.id, it.name.orEmpty(), it.accountType) }
    }

    /**
     * Replaces the member list and rebuilds users from allUsers, so users follows allUsers order
     * rather than userIds order; before loading, editedGroup stays null but users is still
     * filtered.
     */
    fun setSelectedUsers(userIds: List<Long>) {
        _state.update {
            it.copy(
                editedGroup = it.editedGroup?.copy(members = userIds),
                users = it.allUsers.filter {
                    userIds.contains(it.userId3)
                },
            )
        }
    }

    fun editGroup(editedGroup: DetailsInfo, originalGroup: DetailsInfo) {
        viewModelScope.launch {
            // editing is true for the whole repository call and reset only after saveResult has
            // been set.
            _state.update { state -> state.copy(editing = true) }
            // The repository takes the original group first and the edited one second.
            val result = groupRepository.editGroup(originalGroup, editedGroup)
            saveResult.value = OneShot(result)
            _state.update { state -> state.copy(editing = false) }
        }
    }

    /** Save on the top bar: checks the name and accounts (the errors shown on the form), then saves; nothing before the group has loaded. */
    fun editGroup() = ValidateGroupAction(this)()

    fun updateName(name: String) = SetGroupName(this)(name)

    fun updateStatus(active: Boolean) = SetGroupActiveStatus(this)(active)

    /**
     * Does nothing to the group before it loads, since editedGroup is null.
     */
    fun updateGroupPermission(permissionId: Long, granted: Boolean) = _state.update {
        val ids = it.editedGroup?.permissionIds.orEmpty()
        // Granting appends and removes duplicates, revoking drops the first matching id: with [2,
        // 5], granting 5 gives [2, 5] and revoking 5 gives [2].
        it.copy(editedGroup = it.editedGroup?.copy(permissionIds = if (granted) (ids + permissionId).distinct() else ids - permissionId))
    }

    fun updateUsers(userIds: List<Long>) = setSelectedUsers(userIds)

    /** The members picked in the user picker (USER_RESULT). */
    fun onUserResult(userIds: List<Long>) = setSelectedUsers(userIds)

    fun removeAccount(accountId: Long) = RemoveGroupAccount(this)(accountId)

    companion object {
        /** The accounts of [accounts] whose ids were picked, in the picked order. */
        fun selectAccounts(ids: List<Long>, accounts: List<AccountContainer>): List<AccountContainer> =
            ids.mapNotNull { id -> accounts.firstOrNull { it.id == id } }
    }
}
