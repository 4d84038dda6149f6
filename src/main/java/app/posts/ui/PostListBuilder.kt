/*
 * Builds the posts lazy list in a fixed order: loading item, error item, an item before the pinned
 * posts, the pinned posts, an item after them, the regular posts, a load-more footer and a last
 * item for when both lists are empty. Each block is checked on its own, so several can show at
 * once. Pinned and regular rows get the same callbacks and the same two MutableState flags.
 */
package app.posts.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import net.cylerel.app.core.enums.posts.ReactionType

// Post content lambda
internal class PostListBuilder(
    private val state: PostDomainModelList,
    private val onRetry: () -> Unit,
    private val onCommentClick: (String) -> Unit,
    private val onReactionClick: (String, ReactionType) -> Unit,
    private val onShareClick: (String) -> Unit,
    private val onUserClick: (String) -> Unit,
    private val onMediaClick: (String) -> Unit,
    private val onReactionLongPress: (Long, Boolean) -> Unit,
    private val onMoreClick: (String) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val onLoadMore: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Loading and errors are checked separately, so both items can appear together.
        if (state.isLoading) {
            p1.item(content = ComposableLambdas.primaryTextItemContent)
        }
        if (state.errors.isNotEmpty()) {
            // The error item receives onRetry.
            p1.item(content = composableLambdaInstance(-858344644, true, PostListInnerLambda(onRetry)))
        }
        val pinnedPosts = state.pinnedPosts
        if (pinnedPosts.isNotEmpty()) {
            // The items around the pinned posts appear only when at least one post is pinned, so
            // no empty pinned section is drawn.
            p1.item(content = ComposableLambdas.emptyItemContent)
        }
        val pinnedCount = pinnedPosts.size
        // key is null, so rows are identified by position; a post moving between lists changes the
        // identity of the rows after it.
        p1.items(
            count = pinnedCount,
            key = null,
            contentType = PinnedPostRendererPrimary(0, PinnedPostDefaultContentType, pinnedPosts),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                PinnedPostRenderer(
                    pinnedPosts,
                    state,
                    onCommentClick,
                    onReactionClick,
                    onShareClick,
                    onUserClick,
                    onMediaClick,
                    onReactionLongPress,
                    onMoreClick,
                    expandedState,
                    selectedState,
                ),
            ),
        )
        if (pinnedPosts.isNotEmpty()) {
            p1.item(content = ComposableLambdas.secondaryTextItemContent)
        }
        val posts = state.posts
        val postCount = posts.size
        // Regular posts reuse the shared expanded and selected states, so those two flags are not
        // per post.
        p1.items(
            count = postCount,
            key = null,
            contentType = PostRendererPrimary(0, PostDefaultContentType, posts),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                PostRenderer(
                    posts,
                    state,
                    onCommentClick,
                    onReactionClick,
                    onShareClick,
                    onUserClick,
                    onMediaClick,
                    onReactionLongPress,
                    onMoreClick,
                    expandedState,
                    selectedState,
                ),
            ),
        )
        // The footer shows while loaded posts are below totalCount, e.g. 2 pinned plus 17 posts with
        // totalCount 20; a totalCount of 0 never shows it.
        if (pinnedPosts.size + posts.size < state.totalCount) {
            p1.item(content = composableLambdaInstance(947675673, true, PostListFooter(onLoadMore)))
        }
        // E.g. while loading with both lists empty, the loading item and this item show together.
        if (posts.isEmpty() && pinnedPosts.isEmpty()) {
            p1.item(content = ComposableLambdas.mapViewItemContent)
        }
    }
}
