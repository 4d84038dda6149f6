/*
 * Keeps the state of a screen that edits an existing user: uiState holds the loaded user
 * (currentUser), a working copy (modifiedUser), the group lists, errors and loading and saving
 * flags. userResult carries the outcome of each save. When the ViewModel is created, one coroutine
 * writes scanned NFC serials into the working copy. Another loads the user and then keeps the
 * group lists in step with the repository. Field setters change only modifiedUser, and badge and
 * login edits also start a uniqueness check. updateUser hands both users to UpdateUserCoroutine.
 */
package admin.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.group.GroupListFlow
import app.group.GroupUseCaseDependencies
import app.oneshot.OneShot
import app.oneshot.error
import app.oneshot.value
import app.prefs.AppPreferences
import app.zenrevo.SessionManager
import app.zenrevo.UniqueNfcSerialFlow
import app.tabroot.SensorFilters
import app.user.EditUserModel
import net.cylerel.app.core.enums.ActivityStatus
import app.user.UserEditError
import app.user.UserRepository
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.LocalMediaRepository
import net.cylerel.app.core.navigation.NavigationArgs
import timber.log.Timber
import inputs.BadgeTakenInputError

class EditUserViewModel(
    args: NavigationArgs.EditUserArgs,
    val groupUseCaseDependencies: GroupUseCaseDependencies,
    val sessionStore: AppPreferences,
    val uploadRepository: LocalMediaRepository,
    val userService: UserRepository,
    val badgeService: UserUseCase2,
    val presenceTracker: SessionManager
) : ViewModel() {

    /**
     * Every change goes through update with copy, so the coroutines launched here each apply their
     * change to the latest state rather than overwriting one another.
     */
    val uiState = MutableStateFlow(DetailUiState(args.userUuid))
    /**
     * Set only by UpdateUserCoroutine, once per save that reaches editUser, whether the result is
     * a success or an error.
     */
    val userResult: MutableLiveData<OneShot<UserEditError>> = MutableLiveData()

    init {
        viewModelScope.launch {
            // Presence is unsuppressed while this screen is alive; onCleared sets it back to
            // suppressed.
            presenceTracker.isPresenceSuppressed = false
            // Each serial result replaces modifiedUser.nfcBadge, with an empty value stored as
            // null. An error adds BadgeTakenInputError to the existing errors. Nothing changes
            // while modifiedUser is still null.
            UniqueNfcSerialFlow(presenceTracker.nfcSerialFlow).collect { serialResult ->
                uiState.update { input ->
                    val cleaned = serialResult.value()?.takeIf { it.isNotEmpty() }
                    input.copy(
                        modifiedUser = input.modifiedUser?.copy(nfcBadge = cleaned),
                        errors = serialResult.error()
                            ?.let { input.errors + BadgeTakenInputError }
                            ?: input.errors
                    )
                }
            }
        }

        viewModelScope.launch {
            // A result that is not an EditUserModel is ignored, so the state stays as seeded:
            // loading is unchanged and edits and saves do nothing while modifiedUser is still
            // null.
            userService.getUser(args.userUuid).let { userResult ->
                if (userResult is EditUserModel) {
                    uiState.update {
                        it.copy(
                            currentUser = userResult,
                            modifiedUser = userResult,
                            loading = false
                        )
                    }
                }
            }

            // Runs in the same coroutine after getUser returns, so the first userGroups is
            // computed against the loaded user's groupIds; each later group list recomputes both
            // lists until the flow ends or the scope is cancelled.
            groupUseCaseDependencies.groupRepository.observeGroupSummaries().let { flow ->
                GroupListFlow(flow, groupUseCaseDependencies).collect { queryResult ->
                    queryResult.sortedBy { it.name }.let { groups ->
                        uiState.update {
                            // availableGroups is sorted by name, and userGroups keeps the sorted
                            // groups that SensorFilters.matchesGroups accepts for
                            // modifiedUser.groupIds (an empty list while the user is not loaded),
                            // each as a copy.
                            it.copy(
                                availableGroups = groups,
                                userGroups = groups.filter { group ->
                                    SensorFilters.matchesGroups(
                                        group.groupId,
                                        it.modifiedUser?.groupIds ?: emptyList()
                                    )
                                }.map { group -> group.copy() }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        Timber.d("EditUserViewModel onCleared")
        // Restores suppression for whatever runs after this screen, undoing what the init block
        // set.
        presenceTracker.isPresenceSuppressed = true
    }

    /** Sets fields of the edited user (nothing while it is not loaded yet). */
    private fun updateModified(change: (EditUserModel) -> EditUserModel) =
        uiState.update { it.copy(modifiedUser = it.modifiedUser?.let(change)) }

    /** Sends the edits; the outcome arrives through userResult. */
    fun updateUser() {
        // Each call launches a separate save in viewModelScope, so a save still running is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { UpdateUserCoroutine(this@EditUserViewModel)() }
    }

    /**
     * These setters store the text as given, empty strings included, while onPhotoTaken and the
     * NFC collector turn empty values into null.
     */
    fun updateUserFirstName(value: String) = updateModified { it.copy(firstName = value) }
    fun updateUserLastName(value: String) = updateModified { it.copy(lastName = value) }
    fun updateUserJobTitle(value: String) = updateModified { it.copy(jobTitle = value) }
    fun updateUserPhoneNumber(value: String) = updateModified { it.copy(phone = value) }
    fun updateUserEmail(value: String) = updateModified { it.copy(email = value) }
    fun updateUserPassword(value: String) = updateModified { it.copy(password = value) }
    fun updateUserPin(value: String) = updateModified { it.copy(mobilePin = value) }
    fun updateForcePasswordReset(value: Boolean) = updateModified { it.copy(forcePasswordReset = value) }
    fun updateForcePinCodeReset(value: Boolean) = updateModified { it.copy(forcePinCodeReset = value) }
    fun updateUserStatus(active: Boolean) =
        updateModified { it.copy(status = if (active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE) }

    /** Keeps the typed badge, then checks that no other user has it. */
    fun updateUserBadge(badge: String) {
        // The badge is stored before the check runs, so the field keeps the typed text even if
        // BadgeTakenInputError is added later; an earlier check is not cancelled when a new one
        // starts.
        updateModified { it.copy(nfcBadge = badge) }
        viewModelScope.launch { UpdateUserBadgeCoroutine(this@EditUserViewModel, badge)() }
    }

    /** Keeps the typed login, then checks that no other user has it. */
    fun updateUserLogin(login: String) {
        // Same order as for the badge: the login is kept first, then a separate check adds or
        // removes LoginTakenInputError.
        updateModified { it.copy(login = login) }
        viewModelScope.launch { UpdateUserLoginCoroutine(this@EditUserViewModel, login)() }
    }

    /**
     * Removes the id from groupIds and the group from userGroups in one update so the two stay
     * consistent; an id that is not present leaves both unchanged.
     */
    fun removeUserGroup(groupId: Long) = uiState.update { state ->
        state.copy(
            modifiedUser = state.modifiedUser?.let { it.copy(groupIds = it.groupIds - groupId) },
            userGroups = state.userGroups.filter { it.groupId != groupId },
        )
    }

    /** A photo taken for the user (the first camera result, as EditUserDestination applies it); dropped while the user is not loaded. */
    fun onPhotoTaken(uri: String) = uiState.update { prev ->
        prev.copy(modifiedUser = prev.modifiedUser?.copy(filePath = uri.ifEmpty { null }))
    }

    /** The groups picked for the user, as EditUserDestination applies the group picker's result. */
    fun onGroupsSelected(groupIds: List<Long>) = uiState.update { prev ->
        prev.copy(
            modifiedUser = prev.modifiedUser?.copy(groupIds = groupIds),
            userGroups = prev.availableGroups.filter { it.groupId in groupIds }.map { it.copy() },
        )
    }
}
