package app.posts.reactions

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
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

/** The users who reacted to a post, or to one of its comments, by reaction type. */
class UserReactionsViewModel(
    val args: NavigationArgs.PostUserReactionArgs,
    private val postRepository: PostRepository,
    private val commentFetcher: CommentFetcher,
    private val userRepository: UserUseCase2,
) : ViewModel() {
    private val _reactions = MutableStateFlow<Map<ReactionType, List<UserSummaryDomainModel>>>(emptyMap())
    val reactions: StateFlow<Map<ReactionType, List<UserSummaryDomainModel>>> = _reactions.asStateFlow()

    init {
        viewModelScope.launch {
            val summaries = if (args.commentUuid != null) {
                (commentFetcher.getComment(args.contentUuid, args.commentUuid, false) as? ApiResult.Success)?.data?.reactions
            } else {
                (postRepository.getPost(args.contentUuid) as? ApiResult.Success)?.data?.reactions
            }.orEmpty()
            _reactions.value = summaries
                .filterKeys { args.reactionType == null || it == args.reactionType }
                .mapValues { (_, summary) -> summary?.userIds.orEmpty().map { userRepository.getUser(it, false, false) } }
                .filterValues { it.isNotEmpty() }
        }
    }
}
