/*
 * Builds the task search screen in Jetpack Compose: the route gets a Koin view model built with
 * the navigation args, collects its flows and passes plain values into a stateless screen. The
 * screen keeps two sheet-visibility flags and shares the same MutableState objects with its top
 * bar and content, so either can open or close a sheet. The filter panels share one selection
 * rule: tapping the selected preset sends null, tapping any other preset sends that preset, and
 * the date-range option opens a picker limited to 30 days. The header stacks an app bar, search
 * field, sort and count row, and a scrolling row of chips supplied by the caller.
 */
package app.telvelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chip.SearchChip
import com.google.common.collect.ImmutableList
import app.ui.compose.DateRangePickerDialog
import components.FilterOption
import components.SearchField
import components.showDateRangeLimitMessage
import dates.formatDate
import dates.toLocalDate
import insets.screenPadding
import net.cylerel.app.R
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.accent

/**
 * Panel for the ended filter. Callers see changes only through onEndedClick; the panel holds no
 * filter state of its own, only whether the date picker is open, so the filter argument must be
 * updated from the caller's state for the selection to move.
 */
@Composable
fun EndedFilter(
    filter: TelveLiaEndedFilter?,
    enabled: Boolean,
    onEndedClick: (TelveLiaEndedFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.padding(24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.on_site_search_ended),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(Modifier.weight(1f))
            // When enabled is true the close button is replaced by a label, so the header offers
            // no clear action; a preset can still be cleared by tapping it again.
            if (enabled) {
                Text(
                    text = stringResource(R.string.on_site_search_refreshing).uppercase(),
                    color = MaterialTheme.colors.accent,
                )
            } else {
                IconButton(onClick = { onEndedClick(null) }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        // Example: with filter Last7Days, tapping this option sends Last30Days, while tapping the
        // 7-day option sends null and clears the filter.
        FilterOption(
            text = stringResource(R.string.on_site_search_ended_30_days),
            selected = filter is TelveLiaEndedFilter.Last30Days,
            onClick = {
                onEndedClick(
                    if (filter is TelveLiaEndedFilter.Last30Days) null else TelveLiaEndedFilter.Last30Days
                )
            },
        )
        FilterOption(
            text = stringResource(R.string.on_site_search_ended_7_days),
            selected = filter is TelveLiaEndedFilter.Last7Days,
            onClick = {
                onEndedClick(
                    if (filter is TelveLiaEndedFilter.Last7Days) null else TelveLiaEndedFilter.Last7Days
                )
            },
        )
        FilterOption(
            text = stringResource(R.string.on_site_search_ended_hour),
            selected = filter is TelveLiaEndedFilter.LastHour,
            onClick = {
                onEndedClick(
                    if (filter is TelveLiaEndedFilter.LastHour) null else TelveLiaEndedFilter.LastHour
                )
            },
        )
        FilterOption(
            text = stringResource(R.string.on_site_search_ended_24_hours),
            selected = filter is TelveLiaEndedFilter.Last24Hours,
            onClick = {
                onEndedClick(
                    if (filter is TelveLiaEndedFilter.Last24Hours) null else TelveLiaEndedFilter.Last24Hours
                )
            },
        )
        // Read here during composition because showDateRangeLimitMessage runs later inside a
        // callback, where LocalContext.current cannot be read.
        val context = LocalContext.current
        // Held with remember rather than rememberSaveable, so an open picker is not restored after
        // the activity is recreated.
        var showDatePicker by remember { mutableStateOf(false) }
        // Unlike the presets, this option never toggles off: tapping it while a range is selected
        // opens the picker again instead of sending null.
        FilterOption(
            text = stringResource(R.string.on_site_search_ended_range),
            selected = filter is TelveLiaEndedFilter.DateRange,
            onClick = { showDatePicker = true },
        )
        // Every callback sets showDatePicker back to false, so the dialog leaves composition after
        // any outcome. Only onConfirm changes the filter; a range longer than maxRangeDays shows a
        // message and keeps the previous filter.
        if (showDatePicker) {
            DateRangePickerDialog(
                onConfirm = { from, to ->
                    showDatePicker = false
                    onEndedClick(TelveLiaEndedFilter.DateRange(from, to))
                },
                onRangeExceeded = {
                    showDateRangeLimitMessage(context)
                    showDatePicker = false
                },
                onDismiss = { showDatePicker = false },
                titleRes = R.string.select_dates_headline,
                maxRangeDays = 30,
            )
        }
    }
}

/**
 * Draws the filter chips inside the caller's Row. Each chip is marked selected when its filter is
 * non-null. Clicks are passed on with no argument, so the caller decides which sheet or action to
 * run.
 */
@Composable
fun RowScope.FilterFields(
    tasksFilter: TelveLiaStatusFilter?,
    startedFilter: TelveLiaStartedFilter?,
    startedEnabled: Boolean,
    endedFilter: TelveLiaEndedFilter?,
    endedEnabled: Boolean,
    commentsFilter: TelveLiaCommentsFilter?,
    onStatusClick: () -> Unit,
    onStartedClick: () -> Unit,
    onEndedClick: () -> Unit,
    onCommentsClick: () -> Unit,
) {
    // Computed once and used below to decide whether the ended chip is drawn at all.
    val isOpen = tasksFilter is TelveLiaStatusFilter.Open
    // The else branch covers null, so with no status filter the chip shows the generic status
    // label.
    val statusText = when (tasksFilter) {
        is TelveLiaStatusFilter.Open -> stringResource(R.string.on_site_search_open)
        is TelveLiaStatusFilter.Closed -> stringResource(R.string.on_site_search_closed)
        else -> stringResource(R.string.group_search_status)
    }
    SearchChip(
        text = statusText,
        modifier = Modifier.padding(start = 8.dp),
        selected = tasksFilter != null,
        isDefault = false,
        showDropDown = true,
        onClick = { onStatusClick() },
    )

    // A date range may lack either bound; a missing bound is formatted as an empty string. For
    // example, DateRange(from = x, to = null) fills the first argument with the formatted date of
    // x and the second with "".
    val startedText = when (startedFilter) {
        is TelveLiaStartedFilter.Last30Days -> stringResource(R.string.on_site_search_started_30_days)
        is TelveLiaStartedFilter.Last7Days -> stringResource(R.string.on_site_search_started_7_days)
        is TelveLiaStartedFilter.LastHour -> stringResource(R.string.on_site_search_started_hour)
        is TelveLiaStartedFilter.Last24Hours -> stringResource(R.string.on_site_search_started_24_hours)
        is TelveLiaStartedFilter.DateRange -> stringResource(
            R.string.on_site_search_started_between,
            startedFilter.from?.let { formatDate(toLocalDate(it)) } ?: "",
            startedFilter.to?.let { formatDate(toLocalDate(it)) } ?: "",
        )
        else -> stringResource(R.string.on_site_search_started)
    }
    // isDefault comes from startedEnabled, the same flag that makes StartedFilter show its
    // refreshing label instead of a close button.
    SearchChip(
        text = startedText,
        modifier = Modifier.padding(start = 8.dp),
        selected = startedFilter != null,
        isDefault = startedEnabled,
        showDropDown = true,
        onClick = { onStartedClick() },
    )

    // Open tasks have not ended yet, so the ended filter is hidden for them
    if (!isOpen) {
        // Builds labels the same way as the started chip, including empty strings for a missing
        // range bound.
        val endedText = when (endedFilter) {
            is TelveLiaEndedFilter.Last30Days -> stringResource(R.string.on_site_search_ended_30_days)
            is TelveLiaEndedFilter.Last7Days -> stringResource(R.string.on_site_search_ended_7_days)
            is TelveLiaEndedFilter.LastHour -> stringResource(R.string.on_site_search_ended_hour)
            is TelveLiaEndedFilter.Last24Hours -> stringResource(R.string.on_site_search_ended_24_hours)
            is TelveLiaEndedFilter.DateRange -> stringResource(
                R.string.on_site_search_ended_between,
                endedFilter.from?.let { formatDate(toLocalDate(it)) } ?: "",
                endedFilter.to?.let { formatDate(toLocalDate(it)) } ?: "",
            )
            else -> stringResource(R.string.on_site_search_ended)
        }
        SearchChip(
            text = endedText,
            modifier = Modifier.padding(start = 8.dp),
            selected = endedFilter != null,
            isDefault = endedEnabled,
            showDropDown = true,
            onClick = { onEndedClick() },
        )
    }

    // The label is fixed and shows no drop-down arrow, so the only visible change on this chip is
    // its selected state when commentsFilter is non-null.
    SearchChip(
        text = stringResource(R.string.on_site_search_comments),
        modifier = Modifier.padding(start = 8.dp),
        selected = commentsFilter != null,
        isDefault = false,
        showDropDown = false,
        onClick = { onCommentsClick() },
    )
}

/**
 * Entry point that links the screen to the view model. Koin builds the view model with args as its
 * parameter, and each flow is collected with collectAsStateWithLifecycle, so collection pauses
 * while the lifecycle is below its minimum active state.
 */
@Composable
fun TelveLiaRoute(
    args: NavigationArgs.TaskSearchArgs,
    navigateBack: () -> Unit,
    navigateToTaskDetails: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TelveLiaViewModel = koinViewModel { parametersOf(args) },
) {
    // Each State is read through .value at the call below, so any emission recomposes the route
    // and passes the new value down.
    val query = viewModel.query.collectAsStateWithLifecycle()
    val searchState = viewModel.searchState.collectAsStateWithLifecycle()
    val state = viewModel.state.collectAsStateWithLifecycle()
    val tasks = viewModel.tasks.collectAsStateWithLifecycle()
    val otherTasks = viewModel.otherTasks.collectAsStateWithLifecycle()

    // Both task lists are copied into Guava ImmutableList on every recomposition; Guava rejects
    // null elements, so the lists must not contain nulls. View model functions are passed as
    // references, so the screen never holds the view model.
    TelveLiaScreen(
        query = query.value,
        onQueryUpdated = viewModel::updateSearchQuery,
        state = state.value,
        searchState = searchState.value,
        tasks = ImmutableList.copyOf(tasks.value),
        otherTasks = ImmutableList.copyOf(otherTasks.value),
        onUpdateSortOrder = viewModel::updateSortOrder,
        onUpdateStatusFilter = viewModel::setStatusFilter,
        onUpdateStartedFilter = viewModel::setStartedFilter,
        onUpdateEndedFilter = viewModel::setEndedFilter,
        onToggleHasCommentsFilter = viewModel::toggleHasCommentsFilter,
        onLoadMore = viewModel::loadMore,
        onRetry = viewModel::retry,
        onBackClick = navigateBack,
        onTaskClick = navigateToTaskDetails,
        modifier = modifier,
    )
}

/**
 * Stateless apart from the two sheet flags. The MutableState objects themselves, not their values,
 * go to both the top bar and the content, so a change made in one is seen by the other.
 */
@Composable
fun TelveLiaScreen(
    query: String,
    onQueryUpdated: (String) -> Unit,
    state: TelveLiaUiState,
    searchState: SearchState,
    tasks: ImmutableList<*>,
    otherTasks: ImmutableList<*>,
    onUpdateSortOrder: (SearchSortOrder) -> Unit,
    onUpdateStatusFilter: (TelveLiaStatusFilter?) -> Unit,
    onUpdateStartedFilter: (TelveLiaStartedFilter?) -> Unit,
    onUpdateEndedFilter: (TelveLiaEndedFilter?) -> Unit,
    onToggleHasCommentsFilter: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onBackClick: () -> Unit,
    onTaskClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept with remember, so the sort sheet closes when the activity is recreated, while the
    // filter sheet below is restored through rememberSaveable.
    val showSortSheet = remember { mutableStateOf(false) }
    // The controller can be null when no soft keyboard controller is available; it is passed on
    // unchanged to the top bar.
    val keyboardController = LocalSoftwareKeyboardController.current
    val showFilterSheet = rememberSaveable { mutableStateOf(false) }

    // The insets padding goes on the Scaffold itself, and the content gets the Scaffold's own
    // padding so it is laid out below the top bar.
    Scaffold(
        modifier = modifier.screenPadding(),
        topBar = {
            TelveLiaTopBar(
                searchState = searchState,
                state = state,
                query = query,
                onQueryUpdated = onQueryUpdated,
                keyboardController = keyboardController,
                onBackClick = onBackClick,
                showFilterSheet = showFilterSheet,
                showSortSheet = showSortSheet,
                onToggleHasCommentsFilter = onToggleHasCommentsFilter,
            )
        },
    ) { padding ->
        TelveLiaContent(
            contentPadding = padding,
            state = state,
            tasks = tasks,
            onTaskClick = onTaskClick,
            onLoadMore = onLoadMore,
            onRetry = onRetry,
            otherTasks = otherTasks,
            showSortSheet = showSortSheet,
            showFilterSheet = showFilterSheet,
            searchState = searchState,
            onUpdateSortOrder = onUpdateSortOrder,
            onUpdateStatusFilter = onUpdateStatusFilter,
            onUpdateStartedFilter = onUpdateStartedFilter,
            onUpdateEndedFilter = onUpdateEndedFilter,
        )
    }
}

/**
 * Panel for the started filter, built like EndedFilter: the same toggle rule, the same refreshing
 * label that replaces the close button when enabled, and the same 30-day picker.
 */
@Composable
fun StartedFilter(
    filter: TelveLiaStartedFilter?,
    enabled: Boolean,
    onStartedClick: (TelveLiaStartedFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.padding(24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.on_site_search_started),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(Modifier.weight(1f))
            // When enabled, the close action is not offered; the filter can still be cleared by
            // tapping the selected preset again.
            if (enabled) {
                Text(
                    text = stringResource(R.string.on_site_search_refreshing).uppercase(),
                    color = MaterialTheme.colors.accent,
                )
            } else {
                IconButton(onClick = { onStartedClick(null) }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        FilterOption(
            text = stringResource(R.string.on_site_search_started_30_days),
            selected = filter is TelveLiaStartedFilter.Last30Days,
            onClick = {
                onStartedClick(
                    if (filter is TelveLiaStartedFilter.Last30Days) null else TelveLiaStartedFilter.Last30Days
                )
            },
        )
        FilterOption(
            text = stringResource(R.string.on_site_search_started_7_days),
            selected = filter is TelveLiaStartedFilter.Last7Days,
            onClick = {
                onStartedClick(
                    if (filter is TelveLiaStartedFilter.Last7Days) null else TelveLiaStartedFilter.Last7Days
                )
            },
        )
        FilterOption(
            text = stringResource(R.string.on_site_search_started_hour),
            selected = filter is TelveLiaStartedFilter.LastHour,
            onClick = {
                onStartedClick(
                    if (filter is TelveLiaStartedFilter.LastHour) null else TelveLiaStartedFilter.LastHour
                )
            },
        )
        FilterOption(
            text = stringResource(R.string.on_site_search_started_24_hours),
            selected = filter is TelveLiaStartedFilter.Last24Hours,
            onClick = {
                onStartedClick(
                    if (filter is TelveLiaStartedFilter.Last24Hours) null else TelveLiaStartedFilter.Last24Hours
                )
            },
        )
        // Captured in composition for use in the range-exceeded callback, which runs outside
        // composition.
        val context = LocalContext.current
        var showDatePicker by remember { mutableStateOf(false) }
        FilterOption(
            text = stringResource(R.string.on_site_search_started_range),
            selected = filter is TelveLiaStartedFilter.DateRange,
            onClick = { showDatePicker = true },
        )
        // A confirmed range sends DateRange(from, to) built from the picker's values; exceeding 30
        // days or dismissing closes the dialog and leaves the started filter unchanged.
        if (showDatePicker) {
            DateRangePickerDialog(
                onConfirm = { from, to ->
                    showDatePicker = false
                    onStartedClick(TelveLiaStartedFilter.DateRange(from, to))
                },
                onRangeExceeded = {
                    showDateRangeLimitMessage(context)
                    showDatePicker = false
                },
                onDismiss = { showDatePicker = false },
                titleRes = R.string.select_dates_headline,
                maxRangeDays = 30,
            )
        }
    }
}

/**
 * Panel for the status filter. Unlike the date panels it always shows the close button, which
 * sends null, and it compares with == rather than type checks. Example: with status Open, tapping
 * Closed sends Closed and tapping Open sends null.
 */
@Composable
fun StatusFilter(
    status: TelveLiaStatusFilter?,
    onStatusClick: (TelveLiaStatusFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.padding(24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.group_search_status),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { onStatusClick(null) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Spacer(Modifier.height(24.dp))
        FilterOption(
            text = stringResource(R.string.on_site_search_open),
            selected = status == TelveLiaStatusFilter.Open,
            onClick = {
                onStatusClick(
                    if (status == TelveLiaStatusFilter.Open) null else TelveLiaStatusFilter.Open
                )
            },
        )
        FilterOption(
            text = stringResource(R.string.on_site_search_closed),
            selected = status == TelveLiaStatusFilter.Closed,
            onClick = {
                onStatusClick(
                    if (status == TelveLiaStatusFilter.Closed) null else TelveLiaStatusFilter.Closed
                )
            },
        )
    }
}

/**
 * Header column above the results. The sort row is clickable across its full width and calls
 * onClick; count is used to pick the plural form of the result text.
 */
@Composable
fun ResultCountHeader(
    label: String,
    count: Int,
    query: String,
    onQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onClick: () -> Unit,
    filters: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxWidth()) {
        // Elevation is zero, and every row below uses the same primary background, so the bar,
        // search field and chip row appear as one block.
        TopAppBar(
            title = { Text(stringResource(R.string.on_site_search_title)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.primary,
            elevation = 0.dp,
        )
        SearchField(
            value = query,
            onValueChange = onQueryChange,
            placeholder = stringResource(R.string.on_site_search_placeholder),
            modifier = Modifier
                .background(MaterialTheme.colors.primary)
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
        )
        // The clickable modifier comes before the padding, so the touch area includes the padded
        // space around the icon and texts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.primary)
                .clickable { onClick() }
                .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.group_search_sort),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 3.dp)
                    .height(14.dp)
                    .width(14.dp),
                tint = MaterialTheme.colors.secondary,
            )
            Text(
                text = label,
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.caption,
            )
            Spacer(Modifier.weight(1f))
            // The first count selects the plural form and the second fills the format argument.
            // For example, count 1 picks the singular form and inserts 1.
            Text(
                text = pluralStringResource(R.plurals.on_site_search_count, count, count),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.caption,
            )
        }
        // horizontalScroll is applied before the padding, so the padding scrolls with the chips.
        // There is no start padding because each chip from FilterFields adds 8 dp on its own start
        // side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.primary)
                .horizontalScroll(rememberScrollState())
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Invoked with this Row as receiver, so the chips can use RowScope modifiers;
            // FilterFields is written as a RowScope extension for this slot.
            filters()
        }
        Divider()
    }
}
