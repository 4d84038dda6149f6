/*
 * Collector adapter that turns each comment result into a map from reaction type to the users who
 * reacted, and forwards that map to the wrapped collector.
 */
package app.posts.data

import app.oneshot.ApiResult
import app.posts.comments.CommentDomainModel
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class UserReactionsFlow(
    private val collector: FlowCollector<Map<ReactionType, List<UserSummaryDomainModel>>>,
    private val useCase: PostDataSources,
) : FlowCollector<ApiResult<CommentDomainModel>> {
    override suspend fun emit(value: ApiResult<CommentDomainModel>) {
        val model = value.getOrNull()
        // A new map is built per value; if getOrNull gives null or there are no reactions, an
        // empty map is emitted.
        val output: MutableMap<ReactionType, List<UserSummaryDomainModel>> = mutableMapOf()
        model?.reactions?.let { reactionsMap ->
            reactionsMap.forEach { (type, reaction) ->
                val users: List<UserSummaryDomainModel> =
                    reaction.userIds.map { userId: Long -> useCase.userRepository.getUser(userId, false, false) }
                output[type] = users
            }
        }
        collector.emit(output)
    }
}
