package app.feed

import account.db.AccountDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

/** Who a post can be shared with, and who is picked. */
data class SharePostState(
    val users: List<UserSummaryDomainModel> = emptyList(),
    val selectedUsers: Set<Long> = emptySet(),
    val selectedGroups: Set<Long> = emptySet(),
) {
    /** The users picked (the share fragment asks before leaving with some). */
    val selectedContacts: Set<Long> get() = selectedUsers
}

/**
 * Picks the users a post is shared with: the users the app knows, and those the post already goes
 * to, without the one leaving it out (its author). The pick goes back as SHARE_POST_RESULT.
 */
class SharePostViewModel(
    val args: NavigationArgs.SharePostArgs,
    private val accountDao: AccountDao,
    private val userRepository: UserUseCase2,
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
            state.update { it.copy(users = users) }
        }
    }

    fun toggleUser(userId: Long) = state.update {
        it.copy(selectedUsers = if (userId in it.selectedUsers) it.selectedUsers - userId else it.selectedUsers + userId)
    }

    fun result(): NavigationArgs.SharePostResult =
        NavigationArgs.SharePostResult(state.value.selectedUsers, state.value.selectedGroups)
}
