package app.domain.models

/**
 * The users who gave one reaction to a post or comment: how many, their user ids, and whether the
 * signed-in user is one of them.
 */
data class ReactionSummary(
    val totalAmount: Int,
    val userIds: List<Long>,
    val isInteractedByCurrentUser: Boolean,
) {
    /** The same flag under the name the feed's reaction toggle reads (app.posts.ui.ReactionToggleHandler). */
    val hasVoted: Boolean get() = isInteractedByCurrentUser
}
