/*
 * Shows the on-site attendance screen: a scaffold with a titled top bar and back arrow, and a body
 * holding a searchable, status-filtered paged timeline. OnSiteAttendanceScreen gets its view model
 * from Koin, built with the navigation args. It turns the view model's flows and Compose state
 * into plain values and paging items. It then hands these, along with the view model's two event
 * methods, to AttendanceContent. AttendanceContent holds no state; every change goes back up
 * through its callbacks. AttendancePlaceholder is a separate row that draws one shimmering bar.
 */
package onsite.attendance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import effects.shimmerEffect as placeholderEffect
import app.ui.screenModifier as scaffoldModifier
import app.onsite.OnSiteProgressDomainModel as OnSiteAudit
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.navigation.NavigationArgs

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Passing args through parametersOf lets Koin build the view model for this screen's monitor,
 * period and account ids; callers may also supply their own view model.
 */
@Composable
fun OnSiteAttendanceScreen(
    args: NavigationArgs.OnSiteAttendanceArgs,
    navigateBack: () -> Unit,
    navigateToSensorDetails: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OnSiteAttendanceViewModel = koinViewModel { parametersOf(args) }
) {
    // collectAsState reads the StateFlow's current value, so the first frame already shows the
    // status taken from the args.
    val viewEntryStatus by viewModel.entryStatusFlow.collectAsState()
    // Each time the view model's timeline switches to a new pager, these items reload from that
    // pager's data.
    val pagingItems = viewModel.timeline.collectAsLazyPagingItems()
    // This Compose state is set at once on every keystroke, so the field never lags even though
    // the query that reaches the pager is debounced.
    val searchText by viewModel.searchTextState
    AttendanceContent(
        query = searchText,
        onQueryUpdated = viewModel::searchTimeline,
        state = viewEntryStatus,
        timeline = pagingItems,
        onUpdateEntryStatus = viewModel::setEntryStatus,
        onBackClick = navigateBack,
        onSensorClick = navigateToSensorDetails,
        modifier = modifier
    )

}


/**
 * Takes every value and callback as a parameter and keeps no state, so it can be driven without a
 * view model.
 */
@Composable
internal fun AttendanceContent(
    query: String,
    onQueryUpdated: (String) -> Unit,
    state: OnSiteAttendanceViewState,
    timeline: LazyPagingItems<OnSiteAudit>,
    onUpdateEntryStatus: (OnSiteEntryStatus) -> Unit,
    onBackClick: () -> Unit,
    onSensorClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // menuItems is rebuilt from the whole view state on each recomposition, and selectedEntry
    // comes from its selectedEntryStatus, so one call to setEntryStatus updates both.
    Scaffold(
        modifier = scaffoldModifier(16, modifier),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.onsite_attendance))
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // Tapping the icon calls onBackClick, which the screen wires to
                        // navigateBack.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Backpress action"
                        )
                    }
                },
            )
        },
        backgroundColor = MaterialTheme.colors.surface,
        content = {
            OnSiteAttendanceBody(
                pagingItems = timeline,
                searchText = query,
                onSearchTextChange = onQueryUpdated,
                menuItems = state.toOnSiteMenuItems(),
                selectedEntry = state.selectedEntryStatus,
                onSelectEntry = onUpdateEntryStatus,
                onSensorClick = onSensorClick
            )
        }
    )
}

/**
 * A padded, full-width surface row holding one 50 dp bar drawn in the background colour with the
 * shimmer effect.
 */
@Composable
internal fun AttendancePlaceholder(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .background(color = MaterialTheme.colors.surface)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(50.dp)
                .background(color = MaterialTheme.colors.background)
                .placeholderEffect()
        )
    }
}
