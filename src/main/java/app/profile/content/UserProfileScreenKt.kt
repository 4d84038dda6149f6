/*
 * Connects the profile view model to the composable tree. UserProfileScreen collects the view
 * state and the paged timeline, and works out whether the profile is the current user's own. It
 * passes these, with the navigation callbacks, to UserProfileContent. UserProfileContent holds no
 * state except the actions-dialog flag, and splits its inputs between the top bar and the scaffold
 * body.
 */
package app.profile.content

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import net.cylerel.app.core.navigation.NavigationArgs
import app.ui.lambdas.paddingValues
import app.userprofile.timeline.TimelineEntry

@Composable
fun UserProfileScreen(
  args: NavigationArgs.UserProfileArgs,
  navigateBack: () -> Unit,
  onLogoutClick: () -> Unit,
  navigateToCreatePost: (Long) -> Unit,
  navigateToEditUser: (Long) -> Unit,
  navigateToCamera: () -> Unit,
  navigateToIncident: (String) -> Unit,
  navigateToIncidentForm: (Long) -> Unit,
  navigateToMediaViewer: (Long, Int) -> Unit,
  navigateToTaskDetails: (Long) -> Unit,
  modifier: Modifier = Modifier,
  viewModel: UserProfileViewModel,
) {
  // Lifecycle-aware collection stops reading while the owner is below STARTED, which lets the view
  // model's WhileSubscribed timeout stop its upstream flows.
  val state by viewModel.state.collectAsStateWithLifecycle()
  // Collected as LazyPagingItems so the list requests pages as it scrolls; the view model caches
  // the flow, so recomposition does not restart paging.
  val timeline = viewModel.history.collectAsLazyPagingItems()

  val userId = viewModel.preferences.getCurrentUserId()
  // True only when the profile id equals the id from preferences: ids 42 and 42 enable own-profile
  // actions, while 42 and 7 do not. The id is read again on every recomposition.
  val isCurrentUserProfile = viewModel.args.userId == userId
  val navigateToReportUser: () -> Unit = remember(viewModel) { {} }
  // Remembered per view model so the bound reference stays the same across recompositions and the
  // top bar does not get a new lambda each time.
  val navigateToBlockUser = remember(viewModel) { viewModel::blockUser }

  UserProfileContent(
    state = state,
    history = timeline,
    isCurrentUserProfile = isCurrentUserProfile,
    onBackClick = navigateBack,
    onLogoutClick = onLogoutClick,
    onCreatePostClick = navigateToCreatePost,
    onEditUserClick = navigateToEditUser,
    onReportUserClick = navigateToReportUser,
    onBlockUserClick = navigateToBlockUser,
    onChangeProfilePicClick = navigateToCamera,
    onRetryDeviceStateClick = viewModel::loadDeviceState,
    onIncidentClick = navigateToIncident,
    onIncidentFormClick = navigateToIncidentForm,
    onMediaClick = navigateToMediaViewer,
    onTaskDetailsClick = navigateToTaskDetails,
    modifier = modifier,
  )
}

/**
 * State and every action arrive as parameters, so any caller can drive this without the view
 * model.
 */
@Composable
internal fun UserProfileContent(
  state: UserProfileViewState,
  history: LazyPagingItems<TimelineEntry>,
  isCurrentUserProfile: Boolean,
  onBackClick: () -> Unit,
  onLogoutClick: () -> Unit,
  onCreatePostClick: (Long) -> Unit,
  onEditUserClick: (Long) -> Unit,
  onReportUserClick: () -> Unit,
  onBlockUserClick: () -> Unit,
  onChangeProfilePicClick: () -> Unit,
  onRetryDeviceStateClick: () -> Unit,
  onIncidentClick: (String) -> Unit,
  onIncidentFormClick: (Long) -> Unit,
  onMediaClick: (Long, Int) -> Unit,
  onTaskDetailsClick: (Long) -> Unit,
  modifier: Modifier
) {
  // Passed down as a MutableState so the top bar can both open and close the actions dialog; plain
  // remember resets it to closed if the composition is recreated.
  val showActionsDialog = remember { mutableStateOf(false) }
  val context = LocalContext.current
  // The body gets the scaffold's inner padding as it, which keeps the timeline clear of the top
  // bar.
  Scaffold(
    modifier = modifier.paddingValues(),
    topBar = {
      ProfileTopBar(
        context = context,
        state = state,
        navigateBack = onBackClick,
        isCurrentUserProfile = isCurrentUserProfile,
        onLogoutClick = onLogoutClick,
        navigateToCreatePost = onCreatePostClick,
        navigateToEditUser = onEditUserClick,
        showActionsDialog = showActionsDialog,
        onReportUserClick = onReportUserClick,
        onBlockUserClick = onBlockUserClick,
      )
    },
    backgroundColor = MaterialTheme.colors.surface,
    content = {
      ProfileScaffoldContent(
        innerPadding = it,
        history = history,
        navigateToChangeProfilePic = onChangeProfilePicClick,
        retryDeviceState = onRetryDeviceStateClick,
        navigateToIncident = onIncidentClick,
        navigateToIncidentForm = onIncidentFormClick,
        navigateToTaskDetails = onTaskDetailsClick,
        navigateToMediaViewer = onMediaClick,
        state = state,
        isCurrentUserProfile = isCurrentUserProfile,
      )
    },
  )
}
