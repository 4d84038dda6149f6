package app.posts.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.posts.comments.CommentDomainModel
import app.posts.details.PostDetails
import app.posts.ui.displayName
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.R
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.posts.createcomment.CreateCommentDestination
import net.cylerel.app.posts.editcomment.EditCommentDestination
import net.cylerel.app.posts.editpost.EditPostDestination
import net.cylerel.app.posts.prirenex.PrireNexDestination
import net.cylerel.app.posts.reactions.UserReactionsDestination
import net.cylerel.app.posts.sharepost.SharePostDestination

/**
 * The post screen: the post with its poll, reactions, pin and acknowledgement, who saw it, and its
 * comments. Each navigation callback gets the destination to open.
 */
@Composable
fun PostDetailsScreen(
    args: NavigationArgs.PostArgs,
    navigateBack: () -> Unit,
    navigateToEditPost: (Screen) -> Unit,
    navigateToEditComment: (Screen, String) -> Unit,
    navigateToSharePost: (Screen, List<Long>, Long) -> Unit,
    navigateToCreateComment: (Screen) -> Unit,
    navigateToUserProfile: (Screen) -> Unit,
    navigateToPrireNex: (Screen) -> Unit,
    navigateToPostReactions: (Screen, String) -> Unit,
    navigateToCommentReactions: (Screen, String) -> Unit,
    modifier: Modifier?,
    viewModel: PostDetailsViewModel,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val post = state.post as? PostDetails
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.posts_back)) }
            if (post != null && post.createdByMe) {
                TextButton(onClick = { navigateToEditPost(EditPostDestination(post.uuid)) }, modifier = Modifier.testTag("edit_post")) {
                    Text(stringResource(R.string.posts_edit))
                }
                TextButton(onClick = { viewModel.deletePost(); navigateBack() }) { Text(stringResource(R.string.posts_delete)) }
            }
            if (post != null) {
                TextButton(
                    onClick = {
                        navigateToSharePost(
                            SharePostDestination(NavigationArgs.SharePostArgs(post.userIds.toSet(), emptySet(), post.createdById, false, post.uuid)),
                            post.userIds, post.createdById,
                        )
                    },
                    modifier = Modifier.testTag("share_post"),
                ) { Text(stringResource(R.string.posts_share)) }
            }
        }
        when {
            state.isLoading -> Text(stringResource(R.string.posts_loading), Modifier.padding(16.dp))
            post == null || post.deleted -> Text(stringResource(R.string.posts_not_available), Modifier.padding(16.dp))
            else -> LazyColumn(Modifier.fillMaxSize().testTag("post_details")) {
                item { PostBody(post, viewModel, navigateToPrireNex, navigateToPostReactions) }
                item {
                    TextButton(onClick = { navigateToCreateComment(CreateCommentDestination(post.uuid)) }, modifier = Modifier.testTag("add_comment")) {
                        Text(stringResource(R.string.posts_add_comment))
                    }
                }
                items(state.comments, key = { it.uuid }) { comment ->
                    CommentRow(post.uuid, comment, viewModel, navigateToEditComment, navigateToCommentReactions)
                }
            }
        }
    }
}

@Composable
private fun PostBody(
    post: PostDetails,
    viewModel: PostDetailsViewModel,
    navigateToPrireNex: (Screen) -> Unit,
    navigateToPostReactions: (Screen, String) -> Unit,
) {
    Column(Modifier.padding(12.dp)) {
        Text(post.createdBy.displayName(), style = MaterialTheme.typography.subtitle2)
        Text(post.text.resolve(true).orEmpty(), style = MaterialTheme.typography.body1, modifier = Modifier.testTag("post_text"))
        if (post.editedDate != null) Text(stringResource(R.string.posts_edited), style = MaterialTheme.typography.caption)
        if (post.hasPoll) {
            post.pollOptions.forEach { option ->
                TextButton(
                    onClick = { viewModel.voteOnPoll(option.order) },
                    enabled = !post.createdByMe && !post.hasVotedInPoll && !post.isPollActive(),
                    modifier = Modifier.testTag("poll_option_${option.order}"),
                ) {
                    Text("${option.label}  ${(option.percent * 100).toInt()}%" + if (option.votedByMe) " ✓" else "")
                }
            }
            Text(stringResource(R.string.posts_votes, post.totalVotes), style = MaterialTheme.typography.caption)
        }
        ReactionRow(post.reactions, "post") { viewModel.togglePostReaction(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = { navigateToPostReactions(UserReactionsDestination(NavigationArgs.PostUserReactionArgs(post.uuid, null, null, true)), post.uuid) }) {
                Text(stringResource(R.string.posts_reactions))
            }
            TextButton(onClick = { navigateToPrireNex(PrireNexDestination(NavigationArgs.PrireNexArgs(post.seenBy))) }, modifier = Modifier.testTag("seen_by")) {
                Text(stringResource(R.string.posts_seen_by, post.seenBy.size))
            }
            TextButton(onClick = viewModel::togglePostPinned) { Text(stringResource(if (post.isPinned) R.string.posts_unpin else R.string.posts_pin)) }
            if (!post.createdByMe && !post.isAcked) TextButton(onClick = viewModel::ackPost) { Text(stringResource(R.string.posts_ack)) }
        }
        Divider()
    }
}

@Composable
private fun ReactionRow(reactions: Map<ReactionType, app.domain.models.ReactionSummary?>, tag: String, onClick: (ReactionType) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        ReactionType.entries.filter { it != ReactionType.INTERESTED }.forEach { type ->
            val summary = reactions[type]
            TextButton(onClick = { onClick(type) }, modifier = Modifier.testTag("${tag}_reaction_${type.name}")) {
                Text("${type.name.lowercase()} ${summary?.totalAmount ?: 0}" + if (summary?.isInteractedByCurrentUser == true) " ✓" else "")
            }
        }
    }
}

@Composable
private fun CommentRow(
    postUuid: String,
    comment: CommentDomainModel,
    viewModel: PostDetailsViewModel,
    navigateToEditComment: (Screen, String) -> Unit,
    navigateToCommentReactions: (Screen, String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).testTag("comment_${comment.uuid}")) {
        Text(comment.createdBy.displayName(), style = MaterialTheme.typography.subtitle2)
        if (comment.deleted) {
            Text(stringResource(R.string.posts_comment_deleted), style = MaterialTheme.typography.caption)
            return@Column
        }
        Text(comment.text.resolve(true).orEmpty(), style = MaterialTheme.typography.body2)
        ReactionRow(comment.reactions, "comment_${comment.uuid}") { viewModel.toggleCommentReaction(comment.uuid, it) }
        Row {
            TextButton(onClick = {
                navigateToCommentReactions(UserReactionsDestination(NavigationArgs.PostUserReactionArgs(postUuid, comment.uuid, null, true)), comment.uuid)
            }) { Text(stringResource(R.string.posts_reactions)) }
            if (comment.createdByMe) {
                TextButton(onClick = { navigateToEditComment(EditCommentDestination(postUuid, comment.uuid), comment.uuid) }) {
                    Text(stringResource(R.string.posts_edit))
                }
                TextButton(onClick = { viewModel.deleteComment(comment.uuid) }) { Text(stringResource(R.string.posts_delete)) }
            }
        }
    }
}
