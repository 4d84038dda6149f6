package app.posts.ui

class AckPostAction(
    private val owner: PostsViewModel,
    private val postId: String,
) {
    suspend fun run() {
        // Pinned posts are searched first, then the regular feed.
        val post = owner.uiState.value.pinnedPost.firstOrNull { it.uuid == postId }
            ?: owner.uiState.value.posts.firstOrNull { it.uuid == postId }
        // Unknown ids and already-acked posts skip the repository, so repeated runs send no second
        // ack.
        if (post != null && !post.isAcked) {
            owner.ackRepository.ack(post.uuid)
        }
    }
}
