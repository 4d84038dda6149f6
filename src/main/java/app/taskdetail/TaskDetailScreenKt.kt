/*
 * Renders the task detail screen by turning the view model's state flow into Compose state and
 * passing it, with navigation and selection callbacks, to TaskDetailContent. TaskDetailScreen is
 * the only part that touches the view model: it sends a load event once per lifecycle owner, and
 * it sends tab-style selections to view model methods. TaskDetailContent works only from plain
 * state and lambdas. It keeps local UI state in remembered holders (a visibility flag, a selected
 * id and a pending snackbar message) and lays out a Scaffold with a top bar and a body.
 * TaskDetailSheet wraps FormBySensorContent in a LazyColumn.
 */
package app.taskdetail

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lambdas.ContentPadding
import app.sensor.formprogress.TaskDetailsUiModel
import app.gallevio.edit.TaskDetailTopBar
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.Theme
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * A composable function that represents the Task Detail Screen UI.
 *
 * @param args Navigation arguments of the task detail destination.
 * @param navigateBack Lambda to navigate back.
 * @param onScanClick Lambda to handle scan action.
 * @param navigateToEditMonitor Lambda to navigate to edit monitor.
 * @param navigateToTaskComments Lambda to navigate to task comments.
 * @param navigateToSensorDetails Lambda to navigate to sensor details.
 * @param navigateToUserProfile Lambda to navigate to a user profile.
 * @param navigateToFormPage Lambda to navigate to form entry.
 * @param navigateToFormPageFromTimeline Lambda to navigate to form from timeline.
 * @param navigateToMediaViewer Lambda to navigate to media viewer.
 * @param modifier Optional modifier for customizing the composable.
 * @param viewModel ViewModel managing the task detail and UI state.
 */
@Composable
public fun TaskDetailScreen(
    args: NavigationArgs.TaskDetailArgs,
    navigateBack: () -> Unit,
    onScanClick: () -> Unit,
    navigateToEditMonitor: (Long) -> Unit,
    navigateToTaskComments: (Long, String) -> Unit,
    navigateToSensorDetails: (String) -> Unit,
    navigateToUserProfile: (Long) -> Unit,
    navigateToFormPage: (Long, Long, String) -> Unit,
    navigateToFormPageFromTimeline: (Long, Long, String) -> Unit,
    navigateToMediaViewer: (Long, PostMediaContainer) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TaskDetailViewModel
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // state stops updating while the screen is in the background.
    val viewState: FormBySensorViewState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The key is the lifecycle owner, so the load event is sent when this enters composition and
    // again only if the owner changes, not on every recomposition.
    DisposableEffect(lifecycleOwner) {
        viewModel.onEvent(TaskDetailViewModel.ViewEvent.LoadRequired)
        // DisposableEffect must return an onDispose result, and there is nothing to release here.
        onDispose { }
    }

    // The theme is read from app settings each time this recomposes. Timeline, progress and media
    // selection go to the view model through method references, and the navigation lambdas are
    // passed on unchanged.
    TaskDetailContent(
        theme = viewModel.appSettings.currentTheme(),
        state = viewState,
        onScanClick = onScanClick,
        onBackClick = navigateBack,
        onEditMonitor = navigateToEditMonitor,
        onSensorClick = navigateToSensorDetails,
        onUserProfileClick = navigateToUserProfile,
        onTimelineClick = viewModel::setTimelineSelected,
        onProgressClick = viewModel::setProgressSelected,
        onMediaClick = viewModel::setMediaSelected,
        onCommentsClick = navigateToTaskComments,
        onFormPageClick = navigateToFormPage,
        onFormPageTimelineClick = navigateToFormPageFromTimeline,
        onViewMediaClick = navigateToMediaViewer,
        modifier = modifier
    )
}

/**
 * Takes no view model, so everything it shows comes from state and everything it triggers goes out
 * through the callbacks.
 */
@Composable
internal fun TaskDetailContent(
    theme: Theme,
    state: FormBySensorViewState,
    onScanClick: () -> Unit,
    onBackClick: () -> Unit,
    onEditMonitor: (Long) -> Unit,
    onSensorClick: (String) -> Unit,
    onUserProfileClick: (Long) -> Unit,
    onTimelineClick: () -> Unit,
    onProgressClick: () -> Unit,
    onMediaClick: () -> Unit,
    onCommentsClick: (Long, String) -> Unit,
    onFormPageClick: (Long, Long, String) -> Unit,
    onFormPageTimelineClick: (Long, Long, String) -> Unit,
    onViewMediaClick: (Long, PostMediaContainer) -> Unit,
    modifier: Modifier
) {
    // Starts as false. Because remember is used rather than rememberSaveable, this and the holders
    // below reset when the composable leaves composition or the activity is recreated.
    val visible: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Starts at 0L. The long-specific state holder stores the value without boxing.
    val selectedId: MutableLongState = remember { mutableLongStateOf(0L) }
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    // Holds a string resource id, where null means no message is pending. Children that receive
    // this holder request a snackbar by setting it.
    val snackbarData: MutableState<Int?> = remember { mutableStateOf(null) }
    val context: Context = LocalContext.current

    // Shows the pending snackbar message whenever a new one is set
    LaunchedEffect(snackbarData.value) {
        // Setting the value back to null after a message restarts this effect, and this early
        // return makes that pass do nothing.
        val message = snackbarData.value ?: return@LaunchedEffect
        // showSnackbar suspends until the snackbar is dismissed or times out. If a different id is
        // set meanwhile, the effect is cancelled and relaunched with the new message.
        snackbarHostState.showSnackbar(context.getString(message))
        // Clearing the value lets the same id be shown again: setting R-id 5 twice would otherwise
        // leave the key unchanged and skip the second message.
        snackbarData.value = null
    }

    // The snackbar host state is given to the body rather than to Scaffold's snackbarHost slot.
    // paddingValues carries the space taken by the top bar.
    Scaffold(
        modifier = ContentPadding(16, modifier),
        topBar = {
            TaskDetailTopBar(
                state = state,
                onBackClick = onBackClick,
                onScanClick = onScanClick,
                onEditMonitor = onEditMonitor
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        TaskDetailsContent(
            state = state,
            theme = theme,
            onFormPageClick = onFormPageClick,
            onFormPageTimelineClick = onFormPageTimelineClick,
            onViewMediaClick = onViewMediaClick,
            onTimelineClick = onTimelineClick,
            onProgressClick = onProgressClick,
            onMediaClick = onMediaClick,
            onCommentsClick = onCommentsClick,
            snackbarData = snackbarData,
            selectedId = selectedId,
            visible = visible,
            snackbarHostState = snackbarHostState,
            onSensorClick = onSensorClick,
            onUserProfileClick = onUserProfileClick,
            paddingValues = paddingValues
        )
    }
}

/**
 * Passes all its lists and callbacks to FormBySensorContent by name, with nothing changed.
 */
@Composable
private fun TaskDetailSheet(
    theme: Theme,
    state: FormBySensorViewState,
    uiModel: TaskDetailsUiModel,
    taskDetails: ImmutableList<*>,
    media: ImmutableList<*>,
    timeline: ImmutableList<*>,
    onPageClick: (Any?) -> Unit,
    onShowProgress: (Long, Long, String) -> Unit,
    onTimelineClick: (Long, Long, String) -> Unit,
    onMediaClick: (Long, PostMediaContainer) -> Unit,
    onUserProfileClick: (Any?) -> Unit,
    onPageSelect: () -> Unit,
    onProgressSelect: () -> Unit,
    onTimelineSelect: () -> Unit,
    onMediaSelect: () -> Unit,
    modifier: Modifier
) {
    LazyColumn(modifier = modifier) {
        // This runs inside LazyColumn's non-composable LazyListScope content lambda, so it adds
        // list items rather than emitting composables directly.
        FormBySensorContent(
            state = state,
            media = media,
            uiModel = uiModel,
            onPageClick = onPageClick,
            onShowProgress = onShowProgress,
            onUserProfileClick = onUserProfileClick,
            taskDetails = taskDetails,
            onTimelineClick = onTimelineClick,
            timeline = timeline,
            onMediaClick = onMediaClick,
            theme = theme,
            onProgressSelect = onProgressSelect,
            onPageSelect = onPageSelect,
            onMediaSelect = onMediaSelect,
            onTimelineSelect = onTimelineSelect
        )
    }
}
