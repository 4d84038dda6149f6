/*
 * Keeps the create-user form as one CreateUserViewState flow that every edit method, the
 * badge-reading stream, the group stream and the job classes rewrite through update. While the
 * view model lives, sync is unpaused and badge readings and group summaries are collected;
 * onCleared pauses sync again. Field edits go through updateUser, which replaces only createdUser.
 * Badge and login edits also launch a job that checks availability and adds or removes the
 * matching input error. createUser launches CreateUserJob, which reads this same state and writes
 * createResult.
 */
package admin.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.group.GroupListFlow
import app.group.GroupUseCaseDependencies
import app.oneshot.OneShot
import app.oneshot.data
import app.oneshot.error
import app.prefs.AppPreferences
import app.zenrevo.SessionManager
import app.zenrevo.UniqueNfcSerialFlow
import app.user.CreateUserModel
import app.user.CreateUserUseCase
import app.user.UserCreateError
import app.user2.UserUseCase2
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.LocalMediaRepository
import net.cylerel.app.core.enums.ActivityStatus
import timber.log.Timber
import util.isIn
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import inputs.BadgeTakenInputError

@HiltViewModel
class CreateUserViewModel @Inject constructor(
    groupDependencies: GroupUseCaseDependencies,
    val preferences: AppPreferences,
    val mediaRepository: LocalMediaRepository,
    val createUserUseCase: CreateUserUseCase,
    val userValidator: UserUseCase2,
    private val syncGuard: SessionManager
) : ViewModel() {


    // The node id combines the creation time with a random UUID.
    private val initialUser = CreateUserModel(
        uuid = "${System.currentTimeMillis()}.${UUID.randomUUID()}",
        status = ActivityStatus.ACTIVE
    )

    /**
     * originalUser and createdUser start as the same value, so hasChanges stays false until an
     * edit replaces createdUser.
     */
    private val _state = MutableStateFlow(
        CreateUserViewState(
            originalUser = initialUser,
            createdUser = initialUser,
            photoModifiedDate = Date()
        )
    )
    /**
     * The mutable flow itself is exposed, because the job classes update it directly.
     */
    val state = _state

    init {
        viewModelScope.launch {
            // Sync stays unpaused only until onCleared sets it paused again.
            syncGuard.setSyncPaused(false)
            // Each reading sets the badge name; a failed reading adds the badge error.
            UniqueNfcSerialFlow(syncGuard.nfcSerials).collectLatest { connectionResult ->
                _state.update { oldState ->
                    val name = connectionResult.data.takeIf { !connectionResult.data.isNullOrEmpty() }
                    val newErrors =
                        if (connectionResult.error != null)
                            oldState.errors + BadgeTakenInputError
                        else
                            oldState.errors

                    oldState.copy(
                        createdUser = oldState.createdUser.copy(
                            nfcBadge = name
                        ),
                        errors = newErrors
                    )
                }
            }
        }

        viewModelScope.launch {
            // userGroups keeps the name-sorted groups whose groupId2 is among createdUser.groupIds
            // as they stand when each group list arrives.
            GroupListFlow(groupDependencies.groupRepository.observeGroupSummaries(), groupDependencies)
                .collectLatest { groups ->
                    _state.update { oldState ->
                        oldState.copy(
                            allGroups = groups.sortedBy { x -> x.name },
                            userGroups = groups
                                .sortedBy { x -> x.name }
                                .filter { it.groupId2.isIn(oldState.createdUser.groupIds) }
                                .map { it.copy() })
                    }
                }
        }
    }

    /**
     * Stays null until the first createUser finishes, and after that holds the latest result
     * wrapped in OneShot.
     */
    private val _createResult = MutableStateFlow<OneShot<UserCreateError>?>(null)
    val createResult = _createResult

    override fun onCleared() {
        Timber.d("CreateUserViewModel onCleared")
        syncGuard.setSyncPaused(true)
    }

    /**
     * userGroups is rebuilt from allGroups, keeping its name order, and an id with no summary in
     * allGroups stays in groupIds but shows no group.
     */
    fun setSelectedGroups(groupIds: List<Long>) {
        _state.update { oldState ->
            oldState.copy(
                createdUser = oldState.createdUser.copy(
                    groupIds = groupIds
                ),
                userGroups =
                    oldState
                        .allGroups
                        .filter { groupIds.contains(it.groupId2) }
                        .map { it.copy() },
            )
        }
    }
    /**
     * Each call launches a new job, and nothing here checks the creating flag first.
     */
    fun createUser() {
        viewModelScope.launch { CreateUserJob(this@CreateUserViewModel).run() }
    }
    /**
     * The badge is stored at once and checked afterwards, so its error only catches up when the
     * search returns.
     */
    fun updateUserBadge(badgeName: String) {
        updateUser { it.copy(nfcBadge = badgeName) }
        viewModelScope.launch { UpdateBadgeJob(this@CreateUserViewModel, badgeName).run() }
    }
    /**
     * As with the badge, the login is stored first and its taken-error is settled later by
     * UpdateLoginJob.
     */
    fun updateUserLogin(login: String) {
        updateUser { it.copy(login = login) }
        viewModelScope.launch { UpdateLoginJob(this@CreateUserViewModel, login).run() }
    }

    /** Sets one field of the new user as the form edits it. */
    private fun updateUser(change: (CreateUserModel) -> CreateUserModel) =
        _state.update { it.copy(createdUser = change(it.createdUser)) }

    fun updateUserFirstName(value: String) = updateUser { it.copy(firstName = value) }
    fun updateUserLastName(value: String) = updateUser { it.copy(lastName = value) }
    fun updateUserJobTitle(value: String) = updateUser { it.copy(jobTitle = value) }
    fun updateUserPhoneNumber(value: String) = updateUser { it.copy(phone = value) }
    fun updateUserEmail(value: String) = updateUser { it.copy(email = value) }
    /**
     * Ids that don't parse as Long are dropped, so ["3", "x"] selects only group 3.
     */
    fun updateUserGroups(groupIds: List<String>) = setSelectedGroups(groupIds.mapNotNull { it.toLongOrNull() })
    fun updateUserPassword(value: String) = updateUser { it.copy(password = value) }
    fun updateSendPasswordEmail(value: Boolean) = updateUser { it.copy(sendPasswordResetOnCreate = value) }
    fun updateUserPin(value: String) = updateUser { it.copy(mobilePin = value) }
    fun updateUserStatus(active: Boolean) =
        updateUser { it.copy(status = if (active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE) }
    fun updateForcePasswordReset(value: Boolean) = updateUser { it.copy(forcePasswordReset = value) }
    fun updateForcePinCodeReset(value: Boolean) = updateUser { it.copy(forcePinCodeReset = value) }

    /** The state under the old fragment's name (CreateUserFragment). */
    val uiState get() = state

    /** A photo taken for the user (the first camera result, as CreateUserDestination applies it): an empty path clears it. */
    fun onPhotoTaken(uri: String) = _state.update {
        // An empty uri is stored as null, so CreateUserJob queues no upload, but photoModifiedDate
        // is refreshed either way.
        it.copy(createdUser = it.createdUser.copy(photoPath = uri.ifEmpty { null }), photoModifiedDate = Date())
    }

    /** The groups picked for the user (the old fragment's name of [setSelectedGroups]). */
    fun onGroupsSelected(groupIds: List<Long>) = setSelectedGroups(groupIds)
}
