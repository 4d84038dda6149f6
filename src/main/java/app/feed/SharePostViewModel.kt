package app.feed

import account.db.AccountDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.group.GroupSummaryQueryModel
import app.database.group.MemberRepository
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

/** Who a post can be shared with (users, and groups when offered), and who is picked. */
data class SharePostState(
    val users: List<UserSummaryDomainModel> = emptyList(),
    val groups: List<GroupSummaryQueryModel> = emptyList(),
    val selectedUsers: Set<Long> = emptySet(),
    val selectedGroups: Set<Long> = emptySet(),
) {
    /** The users picked (the share fragment asks before leaving with some). */
    val selectedContacts: Set<Long> get() = selectedUsers
}

/**
 * Picks the users a post is shared with: the users the app knows, and those the post already goes
 * to, without the one leaving it out (its author), and the groups when [NavigationArgs.SharePostArgs.showGroups]
 * (the post writer's recipients). The pick goes back as SHARE_POST_RESULT.
 */
class SharePostViewModel(
    val args: NavigationArgs.SharePostArgs,
    private val accountDao: AccountDao,
    private val userRepository: UserUseCase2,
    private val groupRepository: MemberRepository,
) : ViewModel() {

    val state = MutableStateFlow(SharePostState(selectedUsers = args.selectedUsers, selectedGroups = args.selectedGroups))

    init {
        viewModelScope.launch {
            val known = accountDao.observeAccountIds()
            val ids = LinkedHashSet<Long>()
            known.firstOrNull()?.forEach { ids += it.serverId }
            ids += args.selectedUsers
            ids -= args.excludeUserId
            val users = ids.map { userRepository.getUser(it, false, false) }
            val groups = if (args.showGroups) groupRepository.observeGroupSummaries().first() else emptyList()
            state.update { it.copy(users = users, groups = groups) }
        }
    }

    fun toggleUser(userId: Long) = state.update {
        it.copy(selectedUsers = if (userId in it.selectedUsers) it.selectedUsers - userId else it.selectedUsers + userId)
    }

    fun toggleGroup(groupId: Long) = state.update {
        it.copy(selectedGroups = if (groupId in it.selectedGroups) it.selectedGroups - groupId else it.selectedGroups + groupId)
    }

    fun result(): NavigationArgs.SharePostResult =
        NavigationArgs.SharePostResult(state.value.selectedUsers, state.value.selectedGroups)
}
