/*
 * Acknowledges a post by id, looking first in the regular posts and then in the pinned posts of
 * the current UI state.
 */
package app.posts.ui

internal class MarkPostSeenAction(
    private val viewModel: PostsViewModel,
    private val postId: String
) {
    operator fun invoke() {
        val state = viewModel._uiState.value
        val post = state.posts.firstOrNull { it.uuid == postId }
            ?: viewModel._uiState.value.pinnedPosts.firstOrNull { it.uuid == postId }
        // Unknown ids, already-seen posts and the user's own posts are skipped.
        if (post != null && !post.isSeen && !post.createdByMe) {
            viewModel.ackRepository.ack(post.uuid)
        }
    }
}
