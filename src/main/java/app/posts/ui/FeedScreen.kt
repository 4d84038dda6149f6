/*
 * Renders the posts feed in Compose. FeedScreen gets a PostsViewModel from Koin, collects its
 * uiState with lifecycle awareness and keeps the view model registered as an observer of the
 * current lifecycle. FeedContent never touches the view model: it draws a state snapshot and
 * reports each action through lambdas that FeedScreen wires to view-model calls. From the state it
 * shows an empty background, an error message with optional retry, or the post list, which can
 * open a reactors bottom sheet driven by locally remembered state.
 */
@file:JvmName("FeedScreen")

package app.posts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.drawBackground as BackgroundBox
import org.koin.androidx.compose.koinViewModel
import session.AuthState
import app.theme.AppShapes.buttonShape
import net.cylerel.app.R

/**
 * The modifier parameter is typed Modifier.Companion, so callers can pass only the bare Modifier
 * object, not a chained modifier.
 */
@Composable
fun FeedScreen(
    navigateToDeviceIssues: () -> Unit,
    navigateToUser: (String) -> Unit,
    navigateToPostDetails: (String) -> Unit,
    modifier: Modifier.Companion = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModel: PostsViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps showing the last emitted state until it resumes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on lifecycleOwner: when a different owner is passed, onDispose removes the observer
    // from the old lifecycle before it is added to the new one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    val onTryAgain: () -> Unit = { viewModel.loadPosts() }
    FeedContent(
        state = state,
        onTryAgain = onTryAgain,
        navigateToDeviceIssues = navigateToDeviceIssues,
        navigateToUser = navigateToUser,
        onLoadMore = { viewModel.loadMore() },
        navigateToPostDetails = navigateToPostDetails,
        onReactionClick = { postId, reaction -> viewModel.onReactionClick(postId, reaction) },
        onPinClick = { viewModel.onPinClick(it) },
        onPostAcked = { viewModel.onPostAcked(it) },
        onPostSeen = { viewModel.onPostSeen(it) },
        onPollVoted = { postId, option -> viewModel.onPollVoted(postId, option) },
        onToggleTranslation = { viewModel.onToggleTranslation(it) },
        modifier = modifier
    )
}

/**
 * Holds no view model, so it can be driven by any PostsUiState and any set of callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedContent(
    state: PostsUiState,
    onTryAgain: () -> Unit,
    navigateToDeviceIssues: () -> Unit,
    navigateToUser: (String) -> Unit,
    onLoadMore: () -> Unit,
    navigateToPostDetails: (String) -> Unit,
    onReactionClick: (String, String) -> Unit,
    onPinClick: (String) -> Unit,
    onPostAcked: (String) -> Unit,
    onPostSeen: (String) -> Unit,
    onPollVoted: (String, Int) -> Unit,
    onToggleTranslation: (String) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Keyed on Unit, so notifications are cleared once when FeedContent enters composition, not on
    // every recomposition or state change.
    LaunchedEffect(Unit) {
        clearPostNotifications(context)
    }
    // Held with remember rather than in the view model, so the sheet state is lost when
    // FeedContent leaves composition or the activity is recreated.
    var showReactorsSheet by remember { mutableStateOf(false) }
    var reactorsListPostId by remember { mutableStateOf<String?>(null) }
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Branches are tested in order, so the empty check wins: with loading false, no posts, no
        // items and hasError true, the empty background is shown and no error text appears.
        when {
            !state.loading && state.posts.isEmpty() && state.items.isEmpty() -> {
                // Empty
                BackgroundBox(modifier = Modifier.padding(top = 24.dp))
            }
            state.hasError -> {
                // Any other errorKind shows the authentication message only when the user is
                // unauthenticated; otherwise the text is empty and only the retry button, if
                // showRetry is set, is visible.
                val errorText = when (state.errorKind) {
                    PostsError.AUTHENTICATION -> context.getString(R.string.posts_error_authentication_required)
                    PostsError.POSTS_FAILURE -> context.getString(R.string.posts_error_failed_to_load)
                    else -> {
                        if (state.authState == AuthState.UNAUTHENTICATED) {
                            context.getString(R.string.posts_error_authentication_required)
                        } else {
                            ""
                        }
                    }
                }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    androidx.compose.material.Text(text = errorText, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body1, modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                    if (state.showRetry) {
                        androidx.compose.material.Button(
                            onClick = onTryAgain,
                            modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            shape = buttonShape(MaterialTheme.shapes)
                        ) { Text(text = stringResource(R.string.posts_try_again)) }
                    }
                }
            }
            else -> {
                // Adds 8 dp above the first item and 270 dp below the last, so the final post can
                // scroll well above the bottom edge.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 270.dp)
                ) {
                    // onShowReactors stores the post id before raising the flag, so the sheet
                    // reads the id of the post that was tapped.
                    postListItems(
                        state = state,
                        navigateToDeviceIssues = navigateToDeviceIssues,
                        navigateToPostDetails = navigateToPostDetails,
                        onReactionClick = onReactionClick,
                        onPinClick = onPinClick,
                        onPostAcked = onPostAcked,
                        onPostSeen = onPostSeen,
                        onPollVoted = onPollVoted,
                        onToggleTranslation = onToggleTranslation,
                        onShowReactors = { postId ->
                            reactorsListPostId = postId
                            showReactorsSheet = true
                        },
                        onLoadMore = onLoadMore
                    )
                }
                // Composed only in the list branch: if the state turns empty or errored while
                // open, the sheet vanishes but showReactorsSheet stays true, so it reappears when
                // the list returns.
                if (showReactorsSheet) {
                    ModalBottomSheet(
                        onDismissRequest = { showReactorsSheet = false },
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        containerColor = MaterialTheme.colors.surface
                    ) {
                        // Picking a user closes the sheet and then navigates; reactorsListPostId
                        // is left as is and simply overwritten on the next open.
                        ReactorsList(
                            postId = reactorsListPostId,
                            onUserClick = { userId ->
                                showReactorsSheet = false
                                navigateToUser(userId)
                            }
                        )
                    }
                }
            }
        }
    }
}
