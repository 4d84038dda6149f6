/*
 * Draws the posts feed in Compose from [PostsUiState]. postListItems emits the LazyColumn rows and
 * gives each PostCard callbacks already bound to that post's uuid. PostCard draws one post:
 * author, text with a translation toggle, photos, poll, reaction counts and actions. ReactorsList
 * reads the same PostsViewModel state, finds one post and resolves the users behind its reactions.
 * The small helpers format user names, clear notifications and draw the empty row.
 */
package app.posts.ui

import android.app.NotificationManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.domain.models.FullPostContentDomainModel
import app.domain.models.PostDomainModel
import app.posts.detail.PostImageView
import app.posts.detail.toPhotoGroups
import app.user2.UserUseCase2
import net.cylerel.app.R
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** The name a user is shown by: first and last name, or the user id when the user is not known. */
fun UserSummaryDomainModel.displayName(): String =
    (this as? UserSummary)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }?.ifBlank { null }
        ?: "#$userId"

/** Removes the app's post notifications once the feed is open. */
fun clearPostNotifications(context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
}

/** The feed's rows: the device issue banner, the pinned posts, the other posts, then "load more". */
fun LazyListScope.postListItems(
    state: PostsUiState,
    navigateToDeviceIssues: () -> Unit,
    navigateToPostDetails: (String) -> Unit,
    onReactionClick: (String, String) -> Unit,
    onPinClick: (String) -> Unit,
    onPostAcked: (String) -> Unit,
    onPostSeen: (String) -> Unit,
    onPollVoted: (String, Int) -> Unit,
    onToggleTranslation: (String) -> Unit,
    onShowReactors: (String) -> Unit,
    onLoadMore: () -> Unit,
) {
    // The banner row appears only while device issues are known.
    if (state.issues.isNotEmpty()) {
        item {
            TextButton(onClick = navigateToDeviceIssues, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.posts_device_issues))
            }
        }
    }
    // Pinned posts come first because items is pinnedPost + posts. Keying by uuid keeps each
    // card's state, such as its LaunchedEffect, attached to its post when rows move.
    items(state.items, key = { it.uuid }) { post ->
        PostCard(
            post = post,
            showOriginal = post.uuid in state.showOriginal,
            onClick = { navigateToPostDetails(post.uuid) },
            onReactionClick = { onReactionClick(post.uuid, it.name) },
            onPinClick = { onPinClick(post.uuid) },
            onAckClick = { onPostAcked(post.uuid) },
            onSeen = { onPostSeen(post.uuid) },
            onPollVoted = { onPollVoted(post.uuid, it) },
            onToggleTranslation = { onToggleTranslation(post.uuid) },
            onShowReactors = { onShowReactors(post.uuid) },
        )
    }
    // Shows "load more" only when the list fills every page loaded so far, pinned posts included.
    // With a page size of 20 and page 1, it needs at least 40 items.
    if (state.items.size.toLong() >= (state.page + 1) * app.domain.models.FeedViewModel.PAGE_SIZE) {
        item {
            TextButton(onClick = onLoadMore, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.posts_load_more))
            }
        }
    }
}

@Composable
private fun PostCard(
    post: PostDomainModel,
    showOriginal: Boolean,
    onClick: () -> Unit,
    onReactionClick: (ReactionType) -> Unit,
    onPinClick: () -> Unit,
    onAckClick: () -> Unit,
    onSeen: () -> Unit,
    onPollVoted: (Int) -> Unit,
    onToggleTranslation: () -> Unit,
    onShowReactors: () -> Unit,
) {
    // Keyed on the uuid, so onSeen runs when the card enters composition. A card scrolled out of
    // the lazy list and back in runs it again.
    LaunchedEffect(post.uuid) { onSeen() }
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp).testTag("post_${post.uuid}")
            .clickable(onClick = onClick),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(post.createdBy.displayName(), style = MaterialTheme.typography.subtitle2)
            // The flag is true unless the user chose the original for this post, and null text
            // shows as empty.
            Text(post.text.resolve(!showOriginal).orEmpty(), style = MaterialTheme.typography.body1)
            // The toggle appears only on translated posts, and its label names the version a click
            // switches to.
            if (post.text.isTranslated) {
                TextButton(onClick = onToggleTranslation) {
                    Text(stringResource(if (showOriginal) R.string.posts_show_translation else R.string.posts_show_original))
                }
            }
            // Only FullPostContentDomainModel contents become photo groups. A photo click opens
            // the post, and the second callback does nothing.
            val photos = post.contents.filterIsInstance<FullPostContentDomainModel>().toPhotoGroups()
            if (photos.isNotEmpty()) PostImageView(photos, { onClick() }, {})
            if (post.hasPoll) {
                // Each option shows its vote count. Votes are disabled once the user has voted or
                // the poll has ended, and a click sends option.order rather than the list
                // position.
                post.pollOptions.forEach { option ->
                    TextButton(onClick = { onPollVoted(option.order) }, enabled = !post.hasVotedInPoll && !post.isPollEnded()) {
                        Text("${option.label} (${option.votedBy.size})")
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Gives one button per reaction type except INTERESTED. The count falls back to 0
                // when the type has no summary, a check mark shows the user's own reaction, and
                // the click reaches postListItems as the type's name.
                ReactionType.entries.filter { it != ReactionType.INTERESTED }.forEach { type ->
                    val summary = post.reactions[type]
                    TextButton(onClick = { onReactionClick(type) }) {
                        Text("${type.name.lowercase()} ${summary?.totalAmount ?: 0}" + if (summary?.isInteractedByCurrentUser == true) " ✓" else "")
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = onShowReactors) { Text(stringResource(R.string.posts_reactions)) }
                TextButton(onClick = onPinClick) { Text(stringResource(if (post.isPinned) R.string.posts_unpin else R.string.posts_pin)) }
                // Acknowledging is offered only on other users' posts that are not yet acked.
                if (!post.createdByMe && !post.isAcked) TextButton(onClick = onAckClick) { Text(stringResource(R.string.posts_ack)) }
                Text(stringResource(R.string.posts_comment_count, post.commentCount), style = MaterialTheme.typography.caption,
                    modifier = Modifier.padding(top = 12.dp))
            }
        }
    }
}

/** The users who reacted to the post, by reaction. */
@Composable
fun ReactorsList(
    postId: String?,
    onUserClick: (String) -> Unit,
    viewModel: PostsViewModel = koinViewModel(),
    userRepository: UserUseCase2 = koinInject(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Nothing is drawn when postId is null or the post is not in the loaded feed.
    val post = state.items.firstOrNull { it.uuid == postId } ?: return
    // Lookups rerun whenever the post's reactions change, and the list stays empty until they
    // finish. There is one row per reaction and user: LIKE [1, 2] and CLAP [2] give three rows,
    // with user 2 listed twice.
    val reactors by produceState(emptyList<Pair<ReactionType, UserSummaryDomainModel>>(), post.reactions) {
        value = post.reactions.flatMap { (type, summary) -> summary.userIds.map { type to userRepository.getUser(it, false, false) } }
    }
    LazyColumn(Modifier.fillMaxWidth()) {
        // A click hands on the user's numeric id as a string.
        items(reactors) { (type, user) ->
            Text(
                "${user.displayName()} · ${type.name.lowercase()}",
                modifier = Modifier.fillMaxWidth().clickable { onUserClick(user.userId.toString()) }.padding(16.dp),
            )
        }
    }
}

/**
 * EmptyItem calls this lambda directly as a plain function of modifier, composer and flags, and
 * falls back to Modifier when given null.
 */
private val emptyItemContent: @Composable (Modifier) -> Unit = { modifier ->
    Text(stringResource(R.string.posts_none), modifier.fillMaxWidth().padding(16.dp))
}

/** The feed's row when it has no posts, as its compiled lambda (EmptyItemLambda) draws it. */
@Suppress("UNCHECKED_CAST")
fun EmptyItem(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
    (emptyItemContent as (Modifier, androidx.compose.runtime.Composer, Int) -> Unit)(modifier ?: Modifier, composer, changed)
