/*
 * Drives the mention picker for one incident: it starts from navigation arguments, subscribes to
 * the repository's mention list and turns each user or group mention into a row model that holds a
 * pending action next to the action it had before. All screen state lives in one MutableStateFlow,
 * and each change replaces it through update, recomputing the pending changes, the search-filtered
 * rows and the actionable rows together. The search, submit, remove and clear entry points hand
 * the view model itself to separate helper objects.
 */
package melnozo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.group.GroupSummary
import app.oneshot.OneShot
import app.prefs.AppPreferences
import incidents.mention.GroupMention
import incidents.mention.MelnoZoUseCase
import incidents.mention.UserMention
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.navigation.NavigationArgs
import java.util.Locale

class MelnoZoViewModel(
    args: NavigationArgs.MelnoZoArgs,
    private val repository: MelnoZoUseCase,
    val appPreferences: AppPreferences
) : ViewModel() {
    /**
     * The state starts unloaded with empty lists. The initial selections come from the arguments
     * and are only passed on to the repository; they are not turned into rows here.
     */
    val state = MutableStateFlow(
        MentionsViewState(
            incidentUuid = args.incidentUuid,
            createdByUserId = args.createdByUserId,
            loaded = false,
            updates = listOf(),
            allMentions = listOf(),
            searchedMentions = listOf(),
            incidentMentions = listOf(),
            initialSelectedUsers = args.selectedUsers,
            // Mandatory groups are always part of the initial selection
            initialSelectedGroups = args.selectedGroups + args.mandatoryGroups,
            mandatoryGroups = args.mandatoryGroups,
            searchQuery = null
        )
    )

    val loaded = MutableLiveData<OneShot<Boolean>>()

    init {
        // This runs for the life of the view model. collectLatest drops the work on an older
        // mention list as soon as a newer one arrives, so only the latest list reaches the state.
        viewModelScope.launch {
            val incidentUuid = state.value.incidentUuid
            val initialActiveUsers = state.value.initialSelectedUsers
            val initialActiveGroups = state.value.initialSelectedGroups

            repository.getAllIncidentMentions(
                incidentUuid,
                initialActiveUsers,
                initialActiveGroups
            ).collectLatest { mentions ->
                val viewModels = mentions.map { viewModel ->
                    when (viewModel) {
                        is UserMention -> {
                            val userId = viewModel.user.userId
                            // This carries a pick made in this picker across re-emissions. Only
                            // rows in updates (pending changes that are not NONE) are searched. So
                            // a user picked as ADD, with previous action NONE, stays ADD, while
                            // any other user starts again at NONE.
                            val previousState = state.value.updates
                                .firstOrNull { it is UserMentionUIModel && it.user.userId == userId }
                                ?.action
                                ?: IncidentAction.NONE

                            UserMentionUIModel(
                                userId,
                                previousState,
                                viewModel.previousAction,
                                viewModel.user,
                                viewModel.userGroupNames
                            )
                        }

                        is GroupMention -> {
                            val groupId = viewModel.group.groupId
                            // Groups get the same carry-over, matched by groupId instead of
                            // userId.
                            val previousState = state.value.updates
                                .firstOrNull { it is GroupMentionUIModel && it.group.groupId == groupId }
                                ?.action
                                ?: IncidentAction.NONE

                            GroupMentionUIModel(
                                groupId,
                                previousState,
                                viewModel.previousAction,
                                viewModel.group,
                                viewModel.userIdsInGroup
                            )
                        }
                    }
                }

                // These are the actionable rows of the full list, not narrowed by the current
                // search query.
                val hasUpdates = viewModels.filter { IncidentPredicates.isActionable(it) }

                // The state is replaced in one atomic step. searchedMentions re-applies the stored
                // query and the visibility check, so an active search survives a reload of the
                // list.
                state.update {
                    it.copy(
                        loaded = true,
                        updates = MentionsViewState.actionableMentions(viewModels),
                        allMentions = viewModels,
                        searchedMentions = filterMentions(it.searchQuery, viewModels)
                            .filter { viewModel ->
                                IncidentPredicates.isVisible(viewModel)
                            },
                        incidentMentions = hasUpdates
                    )
                }

            }
        }
    }

    /**
     * Toggles one row: if the given item's previousAction is ADD, the matching row's action
     * becomes NONE, otherwise ADD. Every other row is kept as it is. Users match on the item's id
     * and groups on its mentionId. The new list is built from state.value before the update block
     * runs.
     */
    fun addMention(addMention: IncidentListItem) {
        // Toggles between ADD and NONE depending on the previous action of the given mention
        val updatedMentions = state.value.allMentions.map { mention ->
            when (mention) {
                is UserMentionUIModel -> {
                    if (addMention is UserMentionUIModel && mention.user.userId == addMention.id) {
                        mention.withAction(
                            if (addMention.previousAction == IncidentAction.ADD) {
                                IncidentAction.NONE
                            } else {
                                IncidentAction.ADD
                            }
                        )
                    } else {
                        mention
                    }
                }

                is GroupMentionUIModel -> {
                    if (addMention is GroupMentionUIModel && mention.group.groupId == addMention.mentionId) {
                        mention.withAction(
                            if (addMention.previousAction == IncidentAction.ADD) {
                                IncidentAction.NONE
                            } else {
                                IncidentAction.ADD
                            }
                        )
                    } else mention
                }
            }
        }

        // Unlike the load path, incidentMentions here is narrowed by the current search query
        // before the actionable check.
        state.update {
            it.copy(
                updates = MentionsViewState.actionableMentions(updatedMentions),
                allMentions = updatedMentions,
                searchedMentions = filterMentions(it.searchQuery, updatedMentions)
                    .filter { IncidentPredicates.isVisible(it) },
                incidentMentions = filterMentions(it.searchQuery, updatedMentions)
                    .filter { IncidentPredicates.isActionable(it) }
            )
        }
    }

    /** The picker's state, as the screen reads it. */
    val uiState: kotlinx.coroutines.flow.StateFlow<MentionsViewState> get() = state

    /** The signed-in user the screen compares the mentions with. */
    val signedInUser: SignedInUser get() = SignedInUser(appPreferences.currentUserId)

    /** Filters the users and groups by name (a blank query shows them all). */
    fun searchMentions(query: String) = MentionSearchHandler(this).invoke(query)

    /** Takes the picked mentions back to the incident (keeping the signed-in user when asked). */
    fun updateMentions(keepCurrentUser: Boolean) = IncidentFilterToggle(this).invoke(keepCurrentUser)

    /** Marks a mention of the incident to be removed (or drops a mention picked in this picker). */
    fun removeMention(mention: IncidentListItem) = IncidentListRebuilder(this).invoke(mention)

    /** Undoes every pick (mandatory groups stay). */
    fun clearAllSelections() = IncidentListRefresher(this).invoke()

    companion object {
        // For a null or blank query this returns the list itself. Otherwise it keeps, in order,
        // each row whose name contains the query, ignoring case in the default locale.
        fun filterMentions(
            query: String?,
            mentions: List<IncidentListItem>
        ): List<IncidentListItem> {
            if (query == null || query.isBlank()) {
                return mentions
            }

            val newResult = mutableListOf<IncidentListItem>()
            val lowerCaseQuery = query.lowercase(Locale.getDefault())

            // Users match on "firstName lastName", so "SMITH" finds Anna Smith. A user that is not
            // a UserSummary or has no first name never matches. Neither does a group that is not a
            // GroupSummary or has no name.
            mentions.forEach { mention ->
                val isMatch = when (mention) {
                    is UserMentionUIModel -> (mention.user as? UserSummary)?.let { user ->
                        user.firstName?.let { firstName ->
                            val fullName = "$firstName ${user.lastName}"

                            fullName.lowercase(Locale.getDefault()).contains(lowerCaseQuery)
                        }
                    } ?: false

                    is GroupMentionUIModel -> (mention.group as? GroupSummary)?.name
                        ?.lowercase(Locale.getDefault())
                        ?.contains(lowerCaseQuery) ?: false
                }

                if (isMatch) {
                    newResult.add(mention)
                }
            }

            return newResult
        }
    }
}
