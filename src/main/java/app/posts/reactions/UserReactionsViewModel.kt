/*
 * Loads the reactors of a post, or of one of its comments, once when the view model is created,
 * and publishes them per reaction type for the reactions screen. The fetch and the user lookups
 * run in viewModelScope. [state] starts as an empty map and is replaced once, when they finish.
 * [selectedTab] is a Compose int state that the tabs and the pager both write through [selectTab].
 */
package app.posts.reactions

import androidx.compose.runtime.IntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oneshot.ApiResult
import app.posts.comments.CommentFetcher
import app.posts.details.PostRepository
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The users who reacted to a post, or to one of its comments, by reaction type: [state] holds every
 * reaction for the first commit's screen (UserReactionsKt.kt), whose tab [selectedTab] starts at the
 * args' reaction.
 */
class UserReactionsViewModel(
    val args: NavigationArgs.PostUserReactionArgs,
    private val postRepository: PostRepository,
    private val commentFetcher: CommentFetcher,
    private val userRepository: UserUseCase2,
) : ViewModel() {
    private val _state = MutableStateFlow(AccountComposables(emptyMap()))
    val state: StateFlow<AccountComposables> = _state.asStateFlow()
    /**
     * indexOf gives -1 when the args' reaction is not one of the four tabs, and coerceAtLeast
     * turns that into tab 0 (LIKE).
     */
    private val _selectedTab = mutableIntStateOf(REACTION_TABS.indexOf(args.reactionType).coerceAtLeast(0))
    val selectedTab: IntState = _selectedTab

    fun selectTab(index: Int) {
        _selectedTab.intValue = index
    }

    init {
        viewModelScope.launch {
            // A non-Success result or null data yields null, and orEmpty turns that into an empty
            // map, so the screen keeps showing no reactions.
            val summaries = if (args.commentUuid != null) {
                (commentFetcher.getComment(args.contentUuid, args.commentUuid, false) as? ApiResult.Success)?.data?.reactions
            } else {
                (postRepository.getPost(args.contentUuid) as? ApiResult.Success)?.data?.reactions
            }.orEmpty()
            // User ids are looked up one after another, a null summary counts as no users, and
            // empty types are dropped: {LIKE: [1, 2], CLAP: []} becomes {LIKE: [user 1, user 2]}.
            val users = summaries
                .mapValues { (_, summary) -> summary?.userIds.orEmpty().map { userRepository.getUser(it, false, false) } }
                .filterValues { it.isNotEmpty() }
            _state.value = AccountComposables(users)
        }
    }
}
