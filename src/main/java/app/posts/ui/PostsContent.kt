/*
 * Renders one post as an Android PostCardView inside Compose, rebinding it through a
 * PostCardBinder built from the current parameters on each recomposition, and reports the post as
 * seen.
 */
package app.posts.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.domain.models.PostDomainModel

@Composable
fun PostListContent(
    post: PostDomainModel,
    showImages: Boolean,
    onClick: (PostDomainModel) -> Unit,
    onReactionClick: (PostDomainModel, String) -> Unit,
    onViewReactionClick: (PostDomainModel, String) -> Unit,
    onPinClick: (PostDomainModel) -> Unit,
    onPostAcked: (PostDomainModel) -> Unit,
    onPostSeen: (PostDomainModel) -> Unit,
    onPollVoted: (PostDomainModel, Int) -> Unit,
    onToggleTranslation: (PostDomainModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on post, so onPostSeen fires when the item enters composition and again only when a
    // different post value is passed; the binder never receives onPostSeen.
    LaunchedEffect(post) { onPostSeen(post) }
    // The factory creates the view once for this slot, and unbind runs when the view is released
    // from the composition.
    AndroidView(
        factory = { context -> PostCardView(context) },
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        onRelease = { view -> view.unbind() },
        update = PostCardBinder(
            post = post,
            showImages = showImages,
            onClick = onClick,
            onReactionClick = onReactionClick,
            onViewReactionClick = onViewReactionClick,
            onPinClick = onPinClick,
            onPostAcked = onPostAcked,
            onPollVoted = onPollVoted,
            onToggleTranslation = onToggleTranslation,
        ),
    )
}
