/*
 * Connects the comments screen to its view model and to navigation. GalleVioScreen gets a
 * CommentsViewModel from Koin, built with the navigation args, and collects its uiState in a
 * lifecycle-aware way. It sends each user action either to a view-model method or to a navigation
 * lambda. CommentsContent holds only the reaction sheet's UI state and places
 * CommentsScaffoldContent inside a Scaffold with the comments top bar. State flows down to the
 * content, and events flow back up through the callbacks.
 */
package app.feature.comments

import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.posts.comments.CommentDomainModel
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.insetsPadding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default viewModel is resolved by Koin with args passed in through parametersOf; a caller can
 * also supply its own instance.
 */
@Composable
fun GalleVioScreen(
    args: NavigationArgs.GalleVioArgs,
    navigateBack: () -> Unit,
    navigateToEditComment: (String, String) -> Unit,
    navigateToUserProfile: (UserSummaryDomainModel) -> Unit,
    navigateToMediaViewer: (ContentDomainModel, CommentDomainModel) -> Unit,
    navigateToCreateComment: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CommentsViewModel = koinViewModel(parameters = { parametersOf(args) }),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The last
    // value is kept while collection is stopped.
    val sensorState by viewModel.uiState.collectAsStateWithLifecycle()
    // Delete, reaction toggle, translation toggle and load-more go to the view model. Edit, user,
    // media and create-comment clicks go to the navigation callbacks unchanged.
    CommentsContent(
        state = sensorState,
        onLoadMore = viewModel::loadMoreComments,
        onBackClick = navigateBack,
        onEditComment = navigateToEditComment,
        onDeleteComment = viewModel::deleteComment,
        onToggleCommentReaction = viewModel::toggleCommentReaction,
        onUserClick = navigateToUserProfile,
        onContentClick = navigateToMediaViewer,
        onCreateCommentClick = navigateToCreateComment,
        onToggleTranslation = viewModel::toggleTranslation,
        modifier = modifier,
    )
}

@Composable
fun CommentsContent(
    state: CommentsUiState,
    onLoadMore: () -> Unit,
    onBackClick: () -> Unit,
    onEditComment: (String, String) -> Unit,
    onDeleteComment: (String) -> Unit,
    onToggleCommentReaction: (String, ReactionType) -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
    onContentClick: (ContentDomainModel, CommentDomainModel) -> Unit,
    onCreateCommentClick: (String) -> Unit,
    onToggleTranslation: (String) -> Unit,
    modifier: Modifier,
) {
    // remember keeps both values across recompositions but not across configuration changes. The
    // sheet starts closed with no reaction args.
    val showLoadMore = remember { mutableStateOf(false) }
    val reactionArgsState = remember { mutableStateOf<NavigationArgs.PostUserReactionArgs?>(null) }
    // The paddingValues from Scaffold include the top bar's height. Passing them on keeps the
    // content from drawing under the bar.
    Scaffold(
        modifier = modifier.insetsPadding(WindowInsetsSides.Top),
        topBar = { CommentsTopBar(onBackClick = onBackClick) },
        backgroundColor = MaterialTheme.colors.i(),
    ) { paddingValues ->
        CommentsScaffoldContent(
            paddingValues = paddingValues,
            state = state,
            onContentClick = onContentClick,
            onEditComment = onEditComment,
            onDeleteComment = onDeleteComment,
            onToggleCommentReaction = onToggleCommentReaction,
            onUserClick = onUserClick,
            onToggleTranslation = onToggleTranslation,
            onLoadMore = onLoadMore,
            reactionArgsState = reactionArgsState,
            showLoadMore = showLoadMore,
            onCreateCommentClick = onCreateCommentClick,
        )
    }
}
