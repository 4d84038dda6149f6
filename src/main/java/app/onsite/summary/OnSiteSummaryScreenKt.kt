/*
 * Shows the summary screen for an on-site task, with a tab row and a body that changes with the
 * selected tab. OnSiteSummaryRoute collects the view model's state and its two paged lists, and
 * passes the navigation lambdas down to the stateless OnSiteSummaryContent. OnSiteSummaryContent
 * wraps OnSiteSummaryOverlay in a Scaffold whose top bar is the task header. The overlay then
 * decides which lazy-list items to emit from state.selectedTab. User actions go back up as
 * callbacks, to either the view model or navigation, and the screen never changes state itself.
 */
package app.onsite.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import app.ui.screenModifier
import effects.shimmerEffect
import app.onsite.components.SensorAccountSelector

import net.cylerel.app.core.navigation.NavigationArgs
import app.onsite.OnSiteTimelineDomainModel as OnSiteEventDomainModel
import app.onsite.OnSiteProgressDomainModel
import app.onsite.OnSiteSensorAccountDomainModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Binds the screen to its view model, which Koin creates with the navigation arguments unless a
 * caller supplies one, for example in a test. Both paged lists are collected here whatever tab is
 * shown, so switching tabs does not restart their collection.
 */
@Composable
fun OnSiteSummaryRoute(
    args: NavigationArgs.OnSiteSummaryArgs,
    navigateBack: () -> Unit,
    navigateToOnSiteAttendance: (String, String, String, String) -> Unit,
    navigateToOnSiteAttendanceZone: (String, String, String, String) -> Unit,
    navigateToEditMonitor: (monitorAccountId: String) -> Unit,
    navigateToTaskComments: (String, String) -> Unit,
    navigateToSensorDetails: (sensorAccountId: String) -> Unit,
    navigateToUserProfile: (userUuid: String) -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OnSiteSummaryViewModel = koinViewModel {
        // Koin hands the navigation arguments to the view model's definition, which reads them by type.
        parametersOf(args)
    }
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards, so state can lag behind the view model while the screen is hidden.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val timelineList = viewModel.eventsTabList.collectAsLazyPagingItems()
    val progressList = viewModel.progressTabList.collectAsLazyPagingItems()
    val lifecycleOwner = LocalLifecycleOwner.current

    // This effect starts updates when the route enters composition and stops them when it leaves.
    // If the lifecycle owner changes, onDispose runs stopUpdates before startUpdates runs again
    // for the new owner. It reacts only to composition and to a change of owner, not to lifecycle
    // events of the same owner.
    DisposableEffect(lifecycleOwner) {
        viewModel.startUpdates()
        onDispose {
            viewModel.stopUpdates()
        }
    }

    // Search updates use a wrapping lambda and the other view-model actions use bound references;
    // either way every tab and search change goes through the view model.
    OnSiteSummaryContent(
        state = state,
        timeline = timelineList,
        progress = progressList,
        onAttendanceClick = navigateToOnSiteAttendance,
        onAttendanceZoneClick = navigateToOnSiteAttendanceZone,
        onScanClick = onScanClick,
        onEditMonitor = navigateToEditMonitor,
        onViewCommentClick = navigateToTaskComments,
        onBackClick = navigateBack,
        onUpdateSearch = { viewModel.updateSearch(it) },
        onZoneTabSelected = viewModel::setZonesSelected,
        onTimelineTabSelected = viewModel::setTimelineSelected,
        onProgressTabSelected = viewModel::setProgressSelected,
        onUpdateSensorAccount = viewModel::setSensorAccount,
        onSensorClick = navigateToSensorDetails,
        onUserClick = navigateToUserProfile,
        modifier = modifier
    )
}

/**
 * Stateless body of the screen that takes everything through its parameters, so previews and tests
 * can drive it with fixed state and paging items.
 */
@Composable
fun OnSiteSummaryContent(
    state: OnSiteSummaryState,
    timeline: LazyPagingItems<OnSiteEventDomainModel>,
    progress: LazyPagingItems<OnSiteProgressDomainModel>,
    onBackClick: () -> Unit,
    onAttendanceClick: (String, String, String, String) -> Unit,
    onAttendanceZoneClick: (String, String, String, String) -> Unit,
    onScanClick: () -> Unit,
    onEditMonitor: (taskSponsorId: String) -> Unit,
    onViewCommentClick: (String, String) -> Unit,
    onUpdateSearch: (String) -> Unit,
    onZoneTabSelected: () -> Unit,
    onTimelineTabSelected: () -> Unit,
    onProgressTabSelected: () -> Unit,
    onUpdateSensorAccount: (account: OnSiteSensorAccountDomainModel) -> Unit,
    onSensorClick: (id: String) -> Unit,
    onUserClick: (id: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The header's edit action forwards state.taskSponsorId only when it is neither null nor
    // empty; otherwise tapping it does nothing and navigation never receives a blank id.
    Scaffold(
        modifier = screenModifier(16, modifier),
        backgroundColor = MaterialTheme.colors.background,
        topBar = {
            OnSiteHeader(
                title = state.taskTitle,
                status = state.taskStatus,
                onBackClick = onBackClick,
                onScanClick = onScanClick,
                onEditMonitor = {
                    val taskSponsorId = state.taskSponsorId
                    if (taskSponsorId.isNullOrEmpty()) return@OnSiteHeader
                    onEditMonitor(taskSponsorId)
                }
            )
        },
        content = { paddingValues ->
            val sensorAccountSelector = remember(onUpdateSensorAccount) {
                // The selector is rebuilt only when a different callback instance arrives, so it
                // keeps the same identity across recompositions caused by state changes.
                SensorAccountSelector(onUpdateSensorAccount)
            }
            Box(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // The overlay fills the box, and the box is inset by the Scaffold's padding so the
                // list does not sit under the top bar.
                OnSiteSummaryOverlay(
                    state = state,
                    sensorAccountSelector = sensorAccountSelector,
                    timeline = timeline,
                    progress = progress,
                    onAttendanceClick = onAttendanceClick,
                    onAttendanceZoneClick = onAttendanceZoneClick,
                    onViewCommentClick = onViewCommentClick,
                    onUpdateSearch = onUpdateSearch,
                    onZoneTabSelected = onZoneTabSelected,
                    onTimelineTabSelected = onTimelineTabSelected,
                    onProgressTabSelected = onProgressTabSelected,
                    onSensorClick = onSensorClick,
                    onUserClick = onUserClick
                )
            }
        }
    )
}

/**
 * Builds one LazyColumn whose items depend on the selected tab. EVENTS gives two items (tab row
 * and timeline), PROGRESS gives two (tab row and progress list), and ZONES gives a single zone
 * overlay item.
 */
@Composable
fun OnSiteSummaryOverlay(
    state: OnSiteSummaryState,
    sensorAccountSelector: SensorAccountSelector,
    timeline: LazyPagingItems<OnSiteEventDomainModel>,
    progress: LazyPagingItems<OnSiteProgressDomainModel>,
    onAttendanceClick: (String, String, String, String) -> Unit,
    onAttendanceZoneClick: (String, String, String, String) -> Unit,
    onViewCommentClick: (String, String) -> Unit,
    onUpdateSearch: (String) -> Unit,
    onZoneTabSelected: () -> Unit,
    onTimelineTabSelected: () -> Unit,
    onProgressTabSelected: () -> Unit,
    onSensorClick: (id: String) -> Unit,
    onUserClick: (id: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // For example, with selectedTab = PROGRESS the first condition adds the tab row, the second
    // adds nothing, and the when adds the progress item.
    LazyColumn(modifier = modifier) {
        // The timeline and progress tabs get the tab row, and the timeline its list, here.
        if (state.selectedTab != OnSiteSummarySelectedTab.ZONES) item {
            // The same three tab callbacks are also passed to the zone overlay, so any tab can be
            // selected from either layout.
            OnSiteTabRow(state.selectedTab, onZoneTabSelected, onTimelineTabSelected, onProgressTabSelected)
        }
        if (state.selectedTab == OnSiteSummarySelectedTab.EVENTS) item {
            // The whole paged timeline sits inside one lazy item, so its rows are not separate
            // items of this LazyColumn.
            OnSiteTimelineListContent(timeline, onSensorClick, onUserClick)
        }
        // EVENTS adds no items in the when below (its list is added above). Each other tab adds
        // exactly one item holding its whole content.
        when (state.selectedTab) {
            OnSiteSummarySelectedTab.EVENTS -> {}
            OnSiteSummarySelectedTab.PROGRESS -> {
                item {
                    OnSiteProgressEventListContent(
                        progress = progress
                    )
                }
            }

            OnSiteSummarySelectedTab.ZONES -> {
                item {
                    // selectedTab is always ZONES here, because this branch runs only for that
                    // tab. The timeline paging items are passed in as well, so the zone view reads
                    // the same collected data as the events tab.
                    OnSiteZoneOverlay(
                        selectedTab = state.selectedTab,
                        timeline = timeline,
                        search = state.zonesSearchQuery,
                        sensors = state.sensorAccounts,
                        overview = state.overview,
                        onAttendanceClick = onAttendanceClick,
                        onAttendanceZoneClick = onAttendanceZoneClick,
                        onViewCommentClick = onViewCommentClick,
                        onUpdateSearch = onUpdateSearch,
                        sensorAccountSelector = sensorAccountSelector,
                        onSensorClick = onSensorClick,
                        onUserClick = onUserClick,
                        onZoneTabSelected = onZoneTabSelected,
                        onTimelineTabSelected = onTimelineTabSelected,
                        onProgressTabSelected = onProgressTabSelected
                    )
                }
            }
        }
    }
}

@Composable
fun OnSitePlaceholder(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background)
            .padding(12.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // fillMaxWidth comes before size(50.dp), so the incoming constraints fix the width and
        // only the height of 50dp takes effect. On a 360dp-wide column with 12dp padding, the
        // strip is 336dp by 50dp.
        Box(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .size(50.dp)
                .background(color = MaterialTheme.colors.surface)
                .shimmerEffect()
        )
    }
}
