/*
 * Builds the home screen from three view models: HomeScreen collects their flows as
 * lifecycle-aware state and hands that state, plus navigation callbacks, to HomeScaffold. Each
 * tab's content is passed as a composable lambda, so HomeScaffold only places the tabs and never
 * touches the view models. HomeScaffold ties the feed refresh and the online users updates to the
 * screen lifecycle, and HomeScreen also stops online users when it leaves composition. The
 * Scaffold shows a top bar with scan and search actions above the tab area.
 */
package app.home

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.feed3.IncidentFeedViewModel
import app.ui.modifier.screenModifier
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.Theme
import org.koin.androidx.compose.koinViewModel
import work.WorkViewModel

/**
 * Every view model defaults to Koin injection, and the lifecycle owner defaults to the ambient
 * one, so callers only supply navigation callbacks unless they want to override these.
 */
@Composable
fun HomeScreen(
    navigateToSearch: () -> Unit,
    navigateToUser: (String) -> Unit,
    navigateToDeviceIssues: () -> Unit,
    navigateToPostDetails: (String) -> Unit,
    navigateToIncidentDetails: (String) -> Unit,
    navigateToTaskDetailsFromWork: (String) -> Unit,
    navigateToTaskDetailsFromFeed: (String) -> Unit,
    navigateToIncidentFeed: () -> Unit,
    navigateToSmartTasksFeed: () -> Unit,
    navigateToNextEndingTask: (String) -> Unit,
    navigateToOpenTasks: () -> Unit,
    navigateToIncidentsToReview: () -> Unit,
    navigateToMediaViewer: (String, Int) -> Unit,
    navigateToIncidentForm: (String) -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier.Companion = Modifier,
    viewModel: HomeViewModel = koinViewModel(),
    workViewModel: WorkViewModel = koinViewModel(),
    incidentFeedViewModel: IncidentFeedViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {

    // By default, each collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED, and every new value recomposes this function.
    val usersListState by viewModel.userListState.collectAsStateWithLifecycle()
    val workState by workViewModel.state.collectAsStateWithLifecycle()
    val currentTabCode by workViewModel.currentFilterCode.collectAsStateWithLifecycle()
    // The paging flow is read from the current value of stateLazy and turned into lazy paging
    // items for the feed tab.
    val incidentFeedItems = incidentFeedViewModel.stateLazy.value.collectAsLazyPagingItems()
    val refreshTimestamp by incidentFeedViewModel.refreshTimestamp.collectAsStateWithLifecycle()
    val userFlags by viewModel.flagsState.collectAsStateWithLifecycle()

    // Stopping online users on dispose is still needed because HomeScaffold removes its observer
    // when it leaves composition, so it would get no ON_PAUSE. Changing lifecycleOwner also runs
    // this stop before the effect restarts.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            viewModel.stopOnlineUsers()
        }
    }

    // The session store supplies the current user id and the theme, which are read again on every
    // recomposition.
    val companyConfig = viewModel.sessionStore
    val currentUserId = companyConfig.getCurrentUserId()

    // usersListState is copied into a fresh ImmutableList on each recomposition before it reaches
    // the scaffold.
    HomeScaffold(
        currentUserId = currentUserId,
        state = userFlags,
        setTabIndex = viewModel::setSelectedTabIndex,
        usersList = ImmutableList.copyOf(usersListState),
        theme = companyConfig.getSelectedTheme(),
        onScanClick = onScanClick,
        onSearchClick = navigateToSearch,
        onUserClick = navigateToUser,
        homeTab = {
            HomeTab(
                state = userFlags,
                viewModel = viewModel,
                navigateToDeviceIssues = navigateToDeviceIssues,
                navigateToUser = navigateToUser,
                navigateToPostDetails = navigateToPostDetails,
            )
        },
        workTab = {
            WorkTab(
                state = workState,
                viewModel = viewModel,
                currentFilterCode = currentTabCode,
                navigateToDeviceIssues = navigateToDeviceIssues,
                navigateToIncidentDetails = navigateToIncidentDetails,
                navigateToIncidentFeed = navigateToIncidentFeed,
                navigateToTaskDetails = navigateToTaskDetailsFromWork,
            )
        },
        feedTab = {
            FeedTab(
                viewModel = incidentFeedViewModel,
                items = incidentFeedItems,
                refreshTimestamp = refreshTimestamp,
                navigateToDeviceIssues = navigateToDeviceIssues,
                navigateToNextEndingTask = navigateToNextEndingTask,
                navigateToOpenTasks = navigateToOpenTasks,
                navigateToTaskDetails = navigateToTaskDetailsFromFeed,
                navigateToIncidentsToReview = navigateToIncidentsToReview,
                navigateToIncidentDetails = navigateToIncidentDetails,
                navigateToMediaViewer = navigateToMediaViewer,
                navigateToIncidentForm = navigateToIncidentForm,
            )
        },
        lifecycleOwner = lifecycleOwner,
        refreshFeedData = { incidentFeedViewModel.onPullRefresh() },
        onStartOnlineUsers = viewModel::startOnlineUsers,
        onStopOnlineUsers = viewModel::stopOnlineUsers,
        onSmartTasksClick = navigateToSmartTasksFeed,
        modifier = modifier,
    )
}

/**
 * Holds no view model, so all behaviour comes through the given state and callbacks.
 */
@Composable
fun HomeScaffold(
    currentUserId: Long,
    state: HomeViewState,
    setTabIndex: (Int) -> Unit,
    usersList: ImmutableList<*>,
    theme: Theme,
    onScanClick: () -> Unit,
    onSearchClick: () -> Unit,
    onUserClick: (String) -> Unit,
    homeTab: @Composable () -> Unit,
    workTab: @Composable () -> Unit,
    feedTab: @Composable () -> Unit,
    lifecycleOwner: LifecycleOwner,
    refreshFeedData: () -> Unit,
    onStartOnlineUsers: () -> Unit,
    onStopOnlineUsers: () -> Unit,
    onSmartTasksClick: () -> Unit,
    modifier: Modifier,
) {
    // Follows the screen lifecycle to refresh the feed and to start or stop online users updates
    DisposableEffect(lifecycleOwner) {
        // The observer only calls the given lambdas, so the caller decides what refreshing and
        // starting or stopping mean.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // addObserver replays events up to the current state, so an already resumed owner
                // delivers ON_RESUME right away. The feed therefore refreshes and online users
                // start on the first composition as well as on each later return.
                Lifecycle.Event.ON_RESUME -> {
                    refreshFeedData()
                    onStartOnlineUsers()
                }
                // Pause and resume alternate, so each stop is followed by a start when the screen
                // comes back.
                Lifecycle.Event.ON_PAUSE -> onStopOnlineUsers()
                else -> Unit
            }
        }
        // Adding the observer inside the effect keyed on lifecycleOwner means a new owner gets its
        // own observer.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer here keeps the old lifecycle from holding these lambdas. It
            // also prevents repeated refresh calls after the effect restarts.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Scaffold's paddingValues go to HomeTabs so the tab content is laid out below the top bar.
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            HomeTopBar(
                theme = theme,
                onScanClick = onScanClick,
                onSearchClick = onSearchClick,
            )
        },
    ) { paddingValues ->
        HomeTabs(
            paddingValues = paddingValues,
            state = state,
            setTabIndex = setTabIndex,
            onSmartTasksClick = onSmartTasksClick,
            usersList = usersList,
            currentUserId = currentUserId,
            onUserClick = onUserClick,
            homeTab = homeTab,
            workTab = workTab,
            feedTab = feedTab,
        )
    }
}
