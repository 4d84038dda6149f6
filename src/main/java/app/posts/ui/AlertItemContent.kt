/*
 * Builds the item lambda a lazy list calls for each index. Each call takes the post at that index,
 * works out its selection flag and passes it, with the caller's callbacks, to PostListContent. The
 * expanded and selected ids live in two MutableState holders owned by the caller, and the list
 * content updates both through one remembered callback.
 */
package app.posts.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.domain.models.PostDomainModel

/**
 * The returned lambda indexes items directly, so every index it receives must lie within items.
 */
internal fun AlertItemContent(
    items: List<PostDomainModel>,
    state: PostsUiState,
    onItemClick: (post: PostUiModel) -> Unit,
    onValueChange: (post: PostUiModel, complete: Boolean) -> Unit,
    onDismiss: (post: PostUiModel) -> Unit,
    onRetry: (post: PostUiModel) -> Unit,
    onLongClick: (post: PostUiModel) -> Unit,
    onChange: (predictValue: String, value: String) -> Unit,
    onSwipe: (post: PostUiModel) -> Unit,
    expandedState: MutableState<Long?>,
    selectedState: MutableState<Long?>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val post = items[index]
    // Posts without an entry in the map count as selected.
    val select = state.selections[post.uuid] != false

    val onStateChange: (Long?, Long?) -> Unit = remember {
        { expandedId, selectedId ->
            expandedState.value = expandedId
            // Both holders are written in one call, so expanded and selected ids always change
            // together.
            selectedState.value = selectedId
        }
    }

    PostListContent(
        post = post,
        select = select,
        onClick = onItemClick,
        onValueChange = onValueChange,
        onStateChange = onStateChange,
        onDismissed = onDismiss,
        onRetry = onRetry,
        onLongClick = onLongClick,
        onTaskValueChange = onChange,
        onSendTasks = onSwipe,
    )

}
