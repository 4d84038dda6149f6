/*
 * Builds the task comments screen from the outside in. TaskCommentsScreen turns navigation
 * requests into destination screens, TaskCommentsRoute reads the view model's state and paged
 * comments, and TaskCommentsContent places them in a Scaffold with a top bar. Data flows down as
 * TimelineState and LazyPagingItems, and clicks flow back up as callbacks to the view model or to
 * the screen's navigation lambdas.
 */
package app.tasks.comments

import net.cylerel.app.userprofile.UserProfileDestination
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.tasks.createcomment.CreateTaskCommentDestination
import effects.shimmerEffect
import modifiers.display
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import taskcomments.TaskCommentDomainModel
import app.posts.createpost.ContentViewerArgs
import net.cylerel.app.posts.createpost.AllMediaDestination

/**
 * Draws a 50 dp, full-width shimmering bar in the primary colour, padded 12 dp on the theme
 * background, as a loading placeholder.
 */
@Composable
fun CommentsFooter(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(MaterialTheme.colors.primary)
                .shimmerEffect()
        )
    }
}

@Composable
fun TaskCommentsRoute(
    args: NavigationArgs.TaskCommentsArgs,
    navigateBack: () -> Unit,
    navigateToCreateTaskComment: (Long) -> Unit,
    navigateToUserProfile: (UserSummaryDomainModel) -> Unit,
    navigateToContentViewer: (ContentDomainModel, TaskCommentDomainModel) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TaskCommentsViewModel = koinViewModel { parametersOf(args) },
) {

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, and each
    // new TimelineState triggers a recomposition.
    val taskCommentState by viewModel.state.collectAsStateWithLifecycle()
    // lazyArgs.value calls the repository only on its first read, so later recompositions keep
    // collecting the same paging flow instead of requesting a new one.
    val commentState = viewModel.lazyArgs.value.collectAsLazyPagingItems()

    // Delete and translation clicks go straight to view model methods, and the other clicks go to
    // the navigation lambdas passed in.
    TaskCommentsContent(
        state = taskCommentState,
        comments = commentState,
        onBackClick = navigateBack,
        onCreateCommentClick = navigateToCreateTaskComment,
        onUserClick = navigateToUserProfile,
        onContentClick = navigateToContentViewer,
        onDeleteComment = viewModel::deleteComment,
        onToggleTranslation = viewModel::toggleTranslation,
        modifier = modifier
    )
}

@Composable
fun TaskCommentsContent(
    state: TimelineState,
    comments: LazyPagingItems<TaskCommentDomainModel>,
    onBackClick: () -> Unit,
    onCreateCommentClick: (Long) -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
    onContentClick: (ContentDomainModel, TaskCommentDomainModel) -> Unit,
    onDeleteComment: (String) -> Unit,
    onToggleTranslation: (String) -> Unit,
    modifier: Modifier
) {
    // The Scaffold supplies paddingValues for the area below the top bar, and the body applies
    // them so the list is not hidden behind the bar.
    Scaffold(
        modifier = modifier.display(),
        topBar = { TaskCommentsTopBar(onBackClick) },
        backgroundColor = MaterialTheme.colors.background
    ) { paddingValues ->
        TaskCommentsScaffoldContent(
            paddingValues,
            comments,
            state,
            onContentClick,
            onDeleteComment,
            onUserClick,
            onToggleTranslation,
            onCreateCommentClick
        )
    }
}

/**
 * The task comments screen as its destination (TaskCommentsDestination) calls it: the route, with
 * the destination's navigation: the create button opens the comment writer for the period, a
 * writer the user's profile, a medium the media viewer on its comment's media.
 */
@Composable
fun TaskCommentsScreen(
    args: NavigationArgs.TaskCommentsArgs,
    onBack: () -> Unit,
    onCreate: (Screen) -> Unit,
    onContentClick: (Screen) -> Unit,
    onActionHandler: (Screen, Any?) -> Unit,
    modifier: Modifier?,
    viewModel: TaskCommentsViewModel?,
) {
    // A null modifier falls back to Modifier, and a null view model falls back to a Koin view
    // model. The create lambda ignores the Long it receives and builds its destination from
    // args.periodId. A media click sends the URLs of all of the comment's contents, with null URLs
    // turned into empty strings so positions stay aligned, plus the clicked item's index; for
    // example, the second of three contents opens at index 1.
    TaskCommentsRoute(
        args = args,
        navigateBack = onBack,
        navigateToCreateTaskComment = { onCreate(CreateTaskCommentDestination(args.periodId)) },
        navigateToUserProfile = { onActionHandler(UserProfileDestination(it.userId), it) },
        navigateToContentViewer = { content, comment ->
            onContentClick(AllMediaDestination(ContentViewerArgs(comment.contents.map { it.url.orEmpty() }, comment.contents.indexOf(content))))
        },
        modifier = modifier ?: Modifier,
        viewModel = viewModel ?: koinViewModel { parametersOf(args) },
    )
}
