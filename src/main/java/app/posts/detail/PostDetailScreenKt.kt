/*
 * Renders the detail view of one post: an entry composable gets a view model from Koin using the
 * navigation args, then passes plain state and callbacks to a stateless content composable. The
 * view model's UI state flow and toast LiveData are read as Compose state. Each user action goes
 * either to a view model method or to a navigation lambda supplied by the caller. The content
 * picks a loading, error or success layout, and keeps local state for two share menus and for a
 * comment awaiting delete confirmation. A shouldGoBack value that changes to true triggers back
 * navigation.
 */
package app.posts.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.cylerel.app.R
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.insetsPadding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Wires the view model to PostDetailContent. The default viewModel is resolved by Koin with args
 * as its construction parameter, so each destination's args reach its own view model. Callers pass
 * one navigation lambda per outgoing route, and these are forwarded unchanged.
 */
@Composable
fun PostDetailScreen(
    args: NavigationArgs.PostArgs,
    navigateBack: () -> Unit,
    navigateToEditPost: (postUuid: String) -> Unit,
    navigateToEditComment: (postUuid: String, commentUuid: String) -> Unit,
    navigateToSharePost: (postUuid: String, userIdsInPost: List<String>, initialMimeMask: Long) -> Unit,
    navigateToCreateComment: (postUuid: String) -> Unit,
    navigateToUserProfile: (userId: String) -> Unit,
    navigateToPrireNex: (postId: String) -> Unit,
    navigateToPostMediaViewer: (postUuid: String, photoGroupUuid: String) -> Unit,
    navigateToCommentMediaViewer: (postUuid: String, photoGroupUuid: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PostDetailViewModel = koinViewModel { parametersOf(args) },
) {
    // Collects the state flow only while the lifecycle is at least started, so updates pause while
    // the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val toastMsg by viewModel.toastMsg.observeAsState()
    // The result of take() on the current toast message, or null when no message has been posted,
    // decides whether the screen navigates back.
    val shouldGoBack = toastMsg?.take()

    // Method references keep the content free of any view model type. Note that toggleTranslation
    // feeds comment translation, while togglePostTranslation feeds the post.
    PostDetailContent(
        state = uiState,
        onDeletePost = viewModel::deletePost,
        shouldGoBack = shouldGoBack,
        onDeleteComment = viewModel::deleteComment,
        onLoadMoreComments = viewModel::loadMoreComments,
        onTogglePostReaction = viewModel::togglePostReaction,
        onTogglePostPinned = viewModel::togglePostPinned,
        onAckPost = viewModel::ackPost,
        onVoteOnPoll = viewModel::voteOnPoll,
        onToggleCommentReaction = viewModel::toggleCommentReaction,
        onTogglePostTranslation = viewModel::togglePostTranslation,
        onToggleCommentTranslation = viewModel::toggleTranslation,
        onBackClick = navigateBack,
        onEditPostClick = navigateToEditPost,
        onEditCommentClick = navigateToEditComment,
        onSharePostClick = navigateToSharePost,
        onCreateCommentClick = navigateToCreateComment,
        onUserClick = navigateToUserProfile,
        onPrireNexClick = navigateToPrireNex,
        onPostMediaClick = navigateToPostMediaViewer,
        onCommentMediaClick = navigateToCommentMediaViewer,
        modifier = modifier
    )
}

/**
 * Holds no state beyond remembered UI flags, so it can be driven with any UiState and stub
 * callbacks. Only the Success branch uses post data. Loading and Error show fixed views and hide
 * every top bar action except back.
 */
@Composable
internal fun PostDetailContent(
    state: UiState,
    onDeletePost: () -> Unit,
    shouldGoBack: Boolean?,
    onDeleteComment: (String) -> Unit,
    onLoadMoreComments: () -> Unit,
    onTogglePostReaction: (ReactionType) -> Unit,
    onTogglePostPinned: () -> Unit,
    onAckPost: () -> Unit,
    onVoteOnPoll: (votedOption: Int) -> Unit,
    onToggleCommentReaction: (commentUuid: String, reaction: ReactionType) -> Unit,
    onBackClick: () -> Unit,
    onEditPostClick: (String) -> Unit,
    onEditCommentClick: (postUuid: String, commentUuid: String) -> Unit,
    onSharePostClick: (String, List<String>, Long) -> Unit,
    onCreateCommentClick: (postUuid: String) -> Unit,
    onUserClick: (userId: String) -> Unit,
    onPrireNexClick: (postId: String) -> Unit,
    onPostMediaClick: (postUuid: String, photoGroupUuid: String) -> Unit,
    onCommentMediaClick: (postUuid: String, photoGroupUuid: String) -> Unit,
    onTogglePostTranslation: () -> Unit,
    onToggleCommentTranslation: (commentUuid: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on shouldGoBack, the effect runs again only when the value changes. Null and false do
    // nothing, and a true value that stays true across recompositions does not call onBackClick a
    // second time.
    LaunchedEffect(shouldGoBack) {
        if (shouldGoBack == true) onBackClick()
    }

    // Open flag for the top bar share menu, kept apart from showPostShareMenu so each menu anchors
    // to its own button. Both use plain remember, so they reset on configuration change.
    var showShareMenu by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Toggled by the share action inside PostContent, not by the top bar.
    var showPostShareMenu by remember { mutableStateOf(false) }
    // Holds the uuid of the comment whose delete was requested; non-null shows the confirmation
    // dialog, and confirm or dismiss resets it to null. The dialog renders only in the Success
    // branch, so a value still set when state returns to Success shows the dialog again.
    var commentToDelete by remember { mutableStateOf<String?>(null) }

    // Top insets are applied through insetsPadding so the bar sits below the status bar.
    Scaffold(
        modifier = modifier.insetsPadding(WindowInsetsSides.Top),
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = stringResource(R.string.exit_post_detail)
                        )
                    }
                },
                actions = {
                    if (state is UiState.Success) {
                        val post = state.post
                        // Edit TopAppBar
                        if (post.isOwner) {
                            // Edit and delete appear only when post.isOwner is true; for other
                            // users the action row holds just the share button.
                            IconButton(onClick = { onEditPostClick(post.uuid) }) {
                                Icon(
                                    imageVector = Icons.Default.Edit,
                                    contentDescription = stringResource(R.string.edit_post)
                                )
                            }
                            // Calls deletePost straight away with no confirmation step, unlike
                            // comment deletion, which goes through commentToDelete.
                            IconButton(onClick = onDeletePost) {
                                Icon(
                                    imageVector = Icons.Default.Delete,
                                    contentDescription = stringResource(R.string.delete_post)
                                )
                            }
                        }
                        // Share TopAppBar
                        IconButton(onClick = { showShareMenu = !showShareMenu }) {
                            Icon(
                                imageVector = Icons.Default.Share,
                                contentDescription = stringResource(R.string.share_post)
                            )
                        }
                        // Share as text sends only the post uuid through ShareUtils with the
                        // current Android context. Share as media forwards the uuid,
                        // post.allUserNames and the mask chosen in the menu, so a mask of 3
                        // arrives unchanged as initialMimeMask. Both paths close the menu first.
                        PostDropdownMenu(
                            expanded = showShareMenu,
                            onDismissRequest = { showShareMenu = false },
                            onShareAsTextClick = {
                                showShareMenu = false
                                ShareUtils.shareText(context, post.uuid)
                            },
                            onShareAsMediaClick = { selectedMediaMime ->
                                showShareMenu = false
                                onSharePostClick(
                                    post.uuid,
                                    post.allUserNames,
                                    selectedMediaMime
                                )
                            }
                        )
                    }
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // The branches are exclusive; a state that is none of these three types renders an
            // empty column.
            if (state is UiState.Loading) {
                Loader()
            } else if (state is UiState.Error) {
                ErrorAlert()
            } else if (state is UiState.Success) {
                Column(Modifier.fillMaxSize()) {
                    // The image strip is skipped when the post has no photo groups. A tap opens
                    // the media viewer for the tapped group's uuid, while long presses do nothing.
                    if (state.post.photoGroups.isNotEmpty()) {
                        PostImageView(
                            photoGroups = state.post.photoGroups,
                            onPhotoGroupClick = {
                                onPostMediaClick(state.post.uuid, it.uuid)
                            },
                            onLongClick = { },
                        )
                    }
                    // The edited, shared, hashtag and mentions callbacks are empty lambdas, so
                    // those taps have no effect here.
                    PostContent(
                        post = state.post,
                        onUserNameClick = onUserClick,
                        onTranslationClick = onTogglePostTranslation,
                        onReactionToggle = onTogglePostReaction,
                        onShareClick = { showPostShareMenu = !showPostShareMenu },
                        onEditedClick = { },
                        onPinnedClick = onTogglePostPinned,
                        onAckClick = onAckPost,
                        onPrireNexClick = onPrireNexClick,
                        onSharedClick = { },
                        onHashTagClick = { },
                        onMentionsClick = { },
                        onVote = onVoteOnPoll,
                    )
                    // Second menu, bound to showPostShareMenu. Its actions match the top bar menu
                    // but read the post from state instead of the captured local.
                    PostDropdownMenu(
                        expanded = showPostShareMenu,
                        onDismissRequest = { showPostShareMenu = false },
                        onShareAsTextClick = {
                            showPostShareMenu = false
                            ShareUtils.shareText(context, state.post.uuid)
                        },
                        onShareAsMediaClick = { selectedMediaMime ->
                            showPostShareMenu = false
                            onSharePostClick(
                                state.post.uuid,
                                state.post.allUserNames,
                                selectedMediaMime
                            )
                        }
                    )
                    // Comment actions receive only the comment uuid, and this wrapper adds the
                    // post uuid where navigation needs both. Delete just stores the uuid so the
                    // dialog below can confirm it.
                    CommentsSection(
                        post = state.post,
                        onImageClick = { photoGroupUuid ->
                            onCommentMediaClick(state.post.uuid, photoGroupUuid)
                        },
                        onUserClick = onUserClick,
                        onReactionToggle = onToggleCommentReaction,
                        onTranslationClick = onToggleCommentTranslation,
                        onEditClick = { commentUuid -> onEditCommentClick(state.post.uuid, commentUuid) },
                        onDeleteClick = { commentUuid -> commentToDelete = commentUuid },
                        onLoadMore = onLoadMoreComments,
                    )
                    // The trailing lambda opens comment creation for this post's uuid; the field
                    // itself is passed the whole post.
                    CommentTextField(state.post) { onCreateCommentClick(state.post.uuid) }
                }
                // Asks for confirmation before a comment is deleted
                commentToDelete?.let { commentUuid ->
                    DeleteCommentDialog(
                        onConfirm = {
                            onDeleteComment(commentUuid)
                            commentToDelete = null
                        },
                        onDismiss = { commentToDelete = null }
                    )
                }
            }
        }
    }
}
