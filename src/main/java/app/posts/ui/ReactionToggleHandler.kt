/*
 * Handles two-argument callbacks. Kind 0 toggles the current user's reaction on a post; other
 * kinds forward a Long and a Boolean to the function held as owner.
 */
package app.posts.ui

import net.cylerel.app.core.enums.posts.ReactionType

internal class ReactionToggleHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val postUuid = p1 as String
                val reactionType = p2 as ReactionType
                val vm = owner as PostsViewModel
                // Only posts is searched, not pinnedPosts, so a uuid found only among pinned posts
                // does nothing.
                val post = vm.uiState.value.posts.firstOrNull { it.uuid == postUuid }
                if (post != null) {
                    val reaction = post.reactions[reactionType]
                    // A missing reaction entry counts as not voted, so the first tap calls react.
                    val hasVoted = reaction?.hasVoted ?: false
                    if (hasVoted) {
                        vm.ackRepository.unreact(postUuid, reactionType)
                    } else {
                        vm.ackRepository.react(postUuid, reactionType)
                    }
                }
            }
            else -> {
                val userId = p1 as Long
                val hasActivity = p2 as Boolean
                (owner as (Long, Boolean) -> Unit).invoke(userId, hasActivity)
            }
        }
    }
}
