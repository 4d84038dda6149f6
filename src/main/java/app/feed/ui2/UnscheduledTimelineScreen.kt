/*
 * Builds a Compose screen with two tabs: a searchable, filterable timeline with pull-to-refresh,
 * and a list of forms. The view-model overload of UnscheduledTimelineScreen collects the view
 * model's flows as lifecycle-aware state and copies the entry lists into ImmutableList. It then
 * hands everything to a stateless overload, which composes the rest of this file. Data moves down
 * as parameters, and user actions move back up as callbacks into the view model or the navigation
 * lambdas. State kept locally is UI-only, such as whether the filter sheet or the date-range
 * dialog is open. Tab 0 shows TimelineContent, and any other tab index shows FormsList.
 */
package app.feed.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chips.FilterChip
import com.google.common.collect.ImmutableList
import app.ui.compose.DateRangePickerDialog
import components.FilterOption
import components.LoadingIndicator
import components.SearchField
import components.TimelineTabs
import components.formItems
import components.timelineItems
import dates.formatDate
import dates.toLocalDate
import insets.screenPadding
import net.cylerel.app.R

/**
 * Shows the completed-date filter choices and reports each pick through onCompletedClick. It holds
 * no filter state of its own, so the highlighted option is whatever completedFilter the caller
 * passes back in. Reporting null means clearing the filter.
 */
@Composable
fun CompletedFilterSheet(
    completedFilter: UnscheduledTimelineCompletedFilter?,
    onCompletedClick: (UnscheduledTimelineCompletedFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.unscheduled_completed_filter),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5
            )
            Spacer(Modifier.weight(1f))
            // The close button clears rather than merely dismisses: it reports null, which removes
            // any active completed filter in the caller.
            TextButton(onClick = { onCompletedClick(null) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Spacer(Modifier.height(24.dp))
        // Each preset option acts as a toggle: tapping the option already selected reports null,
        // and tapping another reports that preset. For example, with LastWeek active, tapping Last
        // week clears the filter, while tapping Today switches to Today.
        FilterOption(
            stringResource(R.string.unscheduled_filter_today),
            completedFilter is UnscheduledTimelineCompletedFilter.Today,
            {
                onCompletedClick(
                    if (completedFilter is UnscheduledTimelineCompletedFilter.Today) null
                    else UnscheduledTimelineCompletedFilter.Today
                )
            }
        )
        FilterOption(
            stringResource(R.string.unscheduled_filter_last_week),
            completedFilter is UnscheduledTimelineCompletedFilter.LastWeek,
            {
                onCompletedClick(
                    if (completedFilter is UnscheduledTimelineCompletedFilter.LastWeek) null
                    else UnscheduledTimelineCompletedFilter.LastWeek
                )
            }
        )
        FilterOption(
            stringResource(R.string.unscheduled_filter_last_month),
            completedFilter is UnscheduledTimelineCompletedFilter.LastMonth,
            {
                onCompletedClick(
                    if (completedFilter is UnscheduledTimelineCompletedFilter.LastMonth) null
                    else UnscheduledTimelineCompletedFilter.LastMonth
                )
            }
        )
        FilterOption(
            stringResource(R.string.unscheduled_filter_last_year),
            completedFilter is UnscheduledTimelineCompletedFilter.LastYear,
            {
                onCompletedClick(
                    if (completedFilter is UnscheduledTimelineCompletedFilter.LastYear) null
                    else UnscheduledTimelineCompletedFilter.LastYear
                )
            }
        )
        // This flag is remembered inside the sheet's Column, so it resets to false whenever the
        // sheet leaves composition, such as after a pick closes it.
        var showDateRangePicker by remember { mutableStateOf(false) }
        // Unlike the presets, the custom-range option never toggles off. Tapping it only opens the
        // picker, even when a custom range is already active.
        FilterOption(
            stringResource(R.string.unscheduled_filter_custom_range),
            completedFilter is UnscheduledTimelineCompletedFilter.CustomRange,
            { showDateRangePicker = true }
        )
        if (showDateRangePicker) {
            // Only the first callback changes the filter, reporting both picked dates as a
            // CustomRange and then hiding the dialog. The other two callbacks only hide the dialog
            // and leave the current filter as it was.
            DateRangePickerDialog(
                { start, end ->
                    onCompletedClick(UnscheduledTimelineCompletedFilter.CustomRange(start, end))
                    showDateRangePicker = false
                },
                { showDateRangePicker = false },
                { showDateRangePicker = false },
                Modifier,
                R.string.select_dates_headline,
                30
            )
        }
    }
}

/**
 * Provides the two chips for the search header's scrolling row. Tapping a chip only calls back,
 * leaving it to the caller to open the sheet or navigate.
 */
@Composable
fun RowScope.TimelineFilters(
    completedFilter: UnscheduledTimelineCompletedFilter?,
    accountFilter: AccountFilter?,
    onCompletedFilterClick: () -> Unit,
    onAccountFilterClick: () -> Unit
) {
    // The label names the active filter and falls back to the generic filter title when
    // completedFilter is null.
    val completedLabel = when (completedFilter) {
        is UnscheduledTimelineCompletedFilter.Today -> stringResource(R.string.unscheduled_filter_today)
        is UnscheduledTimelineCompletedFilter.LastWeek -> stringResource(R.string.unscheduled_filter_last_week)
        is UnscheduledTimelineCompletedFilter.LastMonth -> stringResource(R.string.unscheduled_filter_last_month)
        is UnscheduledTimelineCompletedFilter.LastYear -> stringResource(R.string.unscheduled_filter_last_year)
        is UnscheduledTimelineCompletedFilter.CustomRange -> {
            // Either end of a custom range may be null, and a missing end is formatted as an empty
            // string. A range with only a start date therefore fills the range text with the start
            // date and an empty end.
            val start = completedFilter.start
            val startText = if (start != null) formatDate(toLocalDate(start)) else ""
            val end = completedFilter.end
            stringResource(R.string.unscheduled_filter_range, startText, if (end != null) formatDate(toLocalDate(end)) else "")
        }
        else -> stringResource(R.string.unscheduled_completed_filter)
    }
    FilterChip(
        completedLabel,
        Modifier.padding(start = 8.dp),
        0,
        completedFilter != null,
        false,
        true,
        null,
        { onCompletedFilterClick() }
    )
    // The accounts chip receives the number of selected account ids. That number is 0 when either
    // accountFilter or its accountIds is null.
    FilterChip(
        stringResource(R.string.unscheduled_filter_accounts),
        Modifier.padding(start = 8.dp),
        accountFilter?.accountIds?.size ?: 0,
        accountFilter != null,
        false,
        true,
        null,
        { onAccountFilterClick() }
    )
}

/**
 * Shows the forms tab. formItems builds the rows and forwards a tapped form's String to
 * onFormClick.
 */
@Composable
fun FormsList(
    formsState: FormsState,
    onFormClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 120.dp)
    ) {
        formItems(formsState, onFormClick)
    }
}

/**
 * Stacks a search field, a row of filter chips, and a closing divider. The chips come in as a
 * RowScope lambda, so row-scoped helpers such as TimelineFilters can be placed directly in the
 * row.
 */
@Composable
fun SearchHeader(
    query: String,
    onQueryChanged: (String) -> Unit,
    filters: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SearchField(
            query,
            onQueryChanged,
            stringResource(R.string.unscheduled_search_hint),
            Modifier
                .background(MaterialTheme.colors.surface)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
        )
        // horizontalScroll lets the chips run wider than the screen instead of wrapping or being
        // squeezed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .horizontalScroll(rememberScrollState())
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            filters()
        }
        Divider()
    }
}

/**
 * Builds the timeline tab: the search header, then either a loading indicator or the paged
 * timeline list with pull-to-refresh, plus a bottom sheet for the completed filter.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TimelineContent(
    query: String,
    onQueryChanged: (String) -> Unit,
    searchState: TimelineSearchState,
    state: TimelineState,
    timelineEntries: ImmutableList<*>,
    pendingEntries: ImmutableList<*>,
    onLoadNextPage: () -> Unit,
    onRetry: () -> Unit,
    onFormReportClick: (String) -> Unit,
    onUpdateCompletedFilter: (UnscheduledTimelineCompletedFilter?) -> Unit,
    onAccountClick: (List<Long>) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // showFilterSheet uses plain remember, so an open sheet is closed again after a configuration
    // change. filterSelectionPending uses rememberSaveable and keeps its value across that change.
    var showFilterSheet by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    var filterSelectionPending by rememberSaveable { mutableStateOf(false) }
    var isRefreshing by remember { mutableStateOf(false) }
    // The refresh indicator is driven by the local isRefreshing flag, not by TimelineState.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
            isRefreshing = false
        }
    )
    Column(modifier = modifier.fillMaxSize()) {
        // Both chip handlers first hide the software keyboard so it does not stay over the sheet
        // or the next screen. The account chip passes the current account ids to the selection
        // screen, or an empty list when no account filter is set.
        SearchHeader(
            query = query,
            onQueryChanged = { onQueryChanged(it) },
            filters = {
                TimelineFilters(
                    completedFilter = searchState.completedFilter,
                    accountFilter = searchState.accountFilter,
                    onCompletedFilterClick = {
                        keyboardController?.hide()
                        filterSelectionPending = true
                        showFilterSheet = true
                    },
                    onAccountFilterClick = {
                        keyboardController?.hide()
                        onAccountClick(searchState.accountFilter?.accountIds.orEmpty())
                    }
                )
            }
        )
        // While state.isLoading is true, the list and its pull-to-refresh are not composed at all,
        // so no refresh gesture is possible during that load.
        if (state.isLoading) {
            LoadingIndicator(Modifier.padding(top = 16.dp))
        } else {
            Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 120.dp)
                ) {
                    // timelineItems receives the loaded entries, the pending entries, the state,
                    // and the paging and retry callbacks. Paging and retry therefore happen within
                    // those items rather than in this composable.
                    timelineItems(timelineEntries, state, pendingEntries, onFormReportClick, onLoadNextPage, onRetry)
                }
                // The indicator is placed after the list inside the Box so it draws on top of the
                // list, centred at the top edge.
                PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
        if (showFilterSheet) {
            ModalBottomSheet(
                onDismissRequest = { showFilterSheet = false },
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = MaterialTheme.colors.surface
            ) {
                // A pick applies the filter and closes the sheet in a single step. Dismissing the
                // sheet through onDismissRequest closes it without changing the filter.
                CompletedFilterSheet(
                    completedFilter = searchState.completedFilter,
                    onCompletedClick = { filter ->
                        filterSelectionPending = false
                        onUpdateCompletedFilter(filter)
                        showFilterSheet = false
                    }
                )
            }
        }
    }
}

/**
 * Acts as the stateful entry point, which subscribes to the view model and adapts it to the
 * stateless overload below. Queries, filters, paging, retry and refresh go to view-model methods,
 * while clicks that leave the screen go to the navigation lambdas.
 */
@Composable
fun UnscheduledTimelineScreen(
    navigateBack: () -> Unit,
    navigateToFormPage: (String) -> Unit,
    navigateToFormReport: (String) -> Unit,
    navigateToAccountSelection: (List<Long>) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UnscheduledTimelineViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops taking updates while in the background.
    val query by viewModel.query.collectAsStateWithLifecycle()
    val searchState by viewModel.searchState.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val timelineEntries by viewModel.timelineEntries.collectAsStateWithLifecycle()
    val pendingEntries by viewModel.pendingEntries.collectAsStateWithLifecycle()
    val formsState by viewModel.formsState.collectAsStateWithLifecycle()
    // The tab index lives in the view model's int state, and each tab change writes straight back
    // to it. ImmutableList.copyOf makes a fresh immutable copy of each entry list on every
    // recomposition, and it throws NullPointerException if a list contains a null element.
    UnscheduledTimelineScreen(
        selectedTab = viewModel.selectedTab.intValue,
        onTabChange = { viewModel.selectedTab.intValue = it },
        query = query,
        onQueryChanged = viewModel::updateSearchQuery,
        searchState = searchState,
        state = state,
        timelineEntries = ImmutableList.copyOf(timelineEntries),
        pendingEntries = ImmutableList.copyOf(pendingEntries),
        formsState = formsState,
        onLoadNextPage = viewModel::loadNextPage,
        onRetry = viewModel::retry,
        onFormClick = navigateToFormPage,
        onFormReportClick = navigateToFormReport,
        onUpdateCompletedFilter = viewModel::setCompletedFilter,
        onAccountClick = navigateToAccountSelection,
        onRefresh = viewModel::refreshTimeline,
        onBackClick = navigateBack,
        modifier = modifier
    )
}

/**
 * Composes the stateless screen: a top bar with a back arrow, the tab row, and the content for the
 * selected tab. Every action is delegated to a callback.
 */
@Composable
fun UnscheduledTimelineScreen(
    selectedTab: Int,
    onTabChange: (Int) -> Unit,
    query: String,
    onQueryChanged: (String) -> Unit,
    searchState: TimelineSearchState,
    state: TimelineState,
    timelineEntries: ImmutableList<*>,
    pendingEntries: ImmutableList<*>,
    formsState: FormsState,
    onLoadNextPage: () -> Unit,
    onRetry: () -> Unit,
    onFormClick: (String) -> Unit,
    onFormReportClick: (String) -> Unit,
    onUpdateCompletedFilter: (UnscheduledTimelineCompletedFilter?) -> Unit,
    onAccountClick: (List<Long>) -> Unit,
    onRefresh: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = screenPadding(16, modifier),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            TimelineTabs(selectedTab, onTabChange)
            // Only index 0 shows the timeline, and every other index falls through to the forms
            // list. A new tab therefore needs its own branch here, or it will show the forms list.
            if (selectedTab == 0) {
                TimelineContent(
                    query = query,
                    onQueryChanged = onQueryChanged,
                    searchState = searchState,
                    state = state,
                    timelineEntries = timelineEntries,
                    pendingEntries = pendingEntries,
                    onLoadNextPage = onLoadNextPage,
                    onRetry = onRetry,
                    onFormReportClick = onFormReportClick,
                    onUpdateCompletedFilter = onUpdateCompletedFilter,
                    onAccountClick = onAccountClick,
                    onRefresh = onRefresh
                )
            } else {
                FormsList(formsState = formsState, onFormClick = onFormClick)
            }
        }
    }
}
