/*
 * Builds a monitor search screen that shows paged results, a search field, a sort order, status
 * and type filters, and a multi-select mode. MonitorSearchRoute gets a view model from Koin with
 * the navigation args and passes its state, its paged results and its methods to the stateless
 * MonitorSearchContent. The top bar, the list rows and the filter dialog only report the user's
 * choices through callbacks, and the screen shows those choices once the view model's state
 * reflects them. Two flags stay local: whether the filter dialog is open and whether selection
 * mode is on. The Done action hands the selected ids back through navigateBackWithResult.
 */
package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import chips.DropdownChip
import components.FilterOptionRow
import components.MonitorListItem
import components.SearchTextField
import effects.shimmer
import modifiers.screenPadding
import net.cylerel.app.R
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.features.monitor.MonitorSearchStatusFilter
import net.cylerel.app.core.features.monitor.MonitorSearchTypeFilter
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Connects the view model to the content; each user action is forwarded by method reference, and
 * navigation is left to the caller's lambdas.
 */
@Composable
fun MonitorSearchRoute(
    args: NavigationArgs.MonitorSearchArgs?,
    navigateBack: () -> Unit,
    navigateBackWithResult: (Any?) -> Unit,
    navigateToMonitor: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MonitorSearchViewModel = koinViewModel(parameters = { parametersOf(args) }),
) {
    // Collection runs only while the lifecycle is at least STARTED, so state updates pause while
    // the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Turns the paged flow into LazyPagingItems; reading an index from it is what lets paging load
    // further pages.
    val searchResults = viewModel.searchResults.collectAsLazyPagingItems()
    // The query text is read from the view model's own property rather than from uiState, so it is
    // passed separately from state.
    MonitorSearchContent(
        state = state,
        searchResults = searchResults,
        query = viewModel.query,
        onQueryChanged = viewModel::search,
        onUpdateSortOrder = viewModel::updateSortOrder,
        onUpdateStatusFilter = viewModel::setStatusFilter,
        onUpdateTypeFilter = viewModel::setTypeFilter,
        onMonitorClick = navigateToMonitor,
        onMonitorSelected = viewModel::toggleSelection,
        onBackClick = navigateBack,
        onBackWithResult = navigateBackWithResult,
        modifier = modifier,
    )
}

/**
 * Holds no screen data itself; apart from two local UI flags, everything it shows comes from state
 * and searchResults, and every change goes out through the callbacks.
 */
@Composable
fun MonitorSearchContent(
    state: MonitorSearchUiState,
    searchResults: LazyPagingItems<Monitor>,
    query: String,
    onQueryChanged: (String) -> Unit,
    onUpdateSortOrder: (SearchSortOrder) -> Unit,
    onUpdateStatusFilter: (MonitorSearchStatusFilter?) -> Unit,
    onUpdateTypeFilter: (MonitorSearchTypeFilter?) -> Unit,
    onMonitorClick: (Long) -> Unit,
    onMonitorSelected: (Long) -> Unit,
    onBackClick: () -> Unit,
    onBackWithResult: (Any?) -> Unit,
    modifier: Modifier,
) {
    // Plain remember, so an open dialog is closed again after the activity is recreated, unlike
    // selectionMode below.
    var showFilterSheet by remember { mutableStateOf(false) }
    // Can be null when no software keyboard controller is available, hence the safe calls that
    // hide the keyboard before the dialog opens.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept in saved state so multi-select survives recreation; this function only ever sets it to
    // true.
    var selectionMode by rememberSaveable { mutableStateOf(false) }

    // All three top bar handlers do the same thing: hide the keyboard and open the single dialog
    // that holds the sort order and both filters.
    Scaffold(
        modifier = modifier.screenPadding(),
        topBar = {
            MonitorSearchTopBar(
                sortLabel = stringResource(state.sortOrder.labelRes),
                resultCount = searchResults.itemCount,
                statusFilter = state.statusFilter,
                typeFilter = state.typeFilter,
                query = query,
                selectionMode = selectionMode,
                hasSelection = state.selectedIds.isNotEmpty(),
                onDoneClick = { onBackWithResult(state.selectedIds) },
                onQueryChanged = onQueryChanged,
                onBackClick = onBackClick,
                onSortClick = {
                    keyboardController?.hide()
                    showFilterSheet = true
                },
                onStatusFilterClick = {
                    keyboardController?.hide()
                    showFilterSheet = true
                },
                onTypeFilterClick = {
                    keyboardController?.hide()
                    showFilterSheet = true
                },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // itemCount is the size of the current paged snapshot, so the list grows as pages
            // arrive; indexing searchResults (not peek) tells paging which item is being read,
            // which can trigger the next load.
            items(count = searchResults.itemCount) { index ->
                val monitor = searchResults[index]
                // A null entry is a slot whose page has not loaded yet; it gets a shimmer row of
                // about the same height instead of a monitor.
                if (monitor == null) {
                    // Placeholder while the page is loading
                    MonitorSearchDivider()
                } else {
                    // A tap opens the monitor unless selection mode is on, in which case it
                    // toggles that id. A long press turns selection mode on and toggles in the
                    // same gesture, so the first long press selects the row, and a long press on a
                    // row that is already selected deselects it.
                    MonitorListItem(
                        monitor = monitor,
                        selected = monitor.id in state.selectedIds,
                        onClick = {
                            if (selectionMode) onMonitorSelected(monitor.id) else onMonitorClick(monitor.id)
                        },
                        onLongClick = {
                            selectionMode = true
                            onMonitorSelected(monitor.id)
                        },
                    )
                }
            }
        }

        // Choosing an option does not close the dialog; only a dismiss request (back or a tap
        // outside) clears the flag, and the rows show their new selection after the view model
        // updates state.
        if (showFilterSheet) {
            Dialog(onDismissRequest = { showFilterSheet = false }) {
                Surface {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // One row for every sort order, in declaration order, with a row checked
                        // only when it equals the current sortOrder.
                        SearchSortOrder.entries.forEach { order ->
                            FilterOptionRow(
                                label = stringResource(order.labelRes),
                                selected = state.sortOrder == order,
                                onClick = { onUpdateSortOrder(order) },
                            )
                        }
                        // Both sections are given top padding so they sit apart from the sort rows
                        // above them.
                        StatusFilterSection(
                            statusFilter = state.statusFilter,
                            onStatusSelected = onUpdateStatusFilter,
                            modifier = Modifier.padding(top = 16.dp),
                        )
                        TypeFilterSection(
                            selectedType = state.typeFilter,
                            onTypeSelected = onUpdateTypeFilter,
                            modifier = Modifier.padding(top = 16.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shimmering loading row: an outer surface-coloured row with 12dp padding around a 50dp-tall
 * background-coloured box that carries the shimmer effect.
 */
@Composable
private fun MonitorSearchDivider(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(color = MaterialTheme.colors.surface)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(50.dp)
                .background(color = MaterialTheme.colors.background)
                .shimmer()
        )
    }
}

/**
 * Status part of the filter dialog: a title with a Clear button that sends null, then one toggle
 * row for each status value. The current value arrives from state, so the rows only reflect a
 * choice once the caller has applied it.
 */
@Composable
private fun StatusFilterSection(
    statusFilter: MonitorSearchStatusFilter?,
    onStatusSelected: (MonitorSearchStatusFilter?) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.monitor_search_sheet_status_title),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            // The weighted spacer takes up the free width, which pushes the Clear button to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = { onStatusSelected(null) }) {
                Text(text = stringResource(R.string.monitor_search_sheet_clear))
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Selecting the active option again clears the filter
        FilterOptionRow(
            label = stringResource(R.string.monitor_status_active),
            selected = statusFilter == MonitorSearchStatusFilter.Active,
            onClick = {
                onStatusSelected(
                    if (statusFilter == MonitorSearchStatusFilter.Active) null else MonitorSearchStatusFilter.Active
                )
            },
        )
        // Since a single nullable value holds the filter, picking Paused while Active is set
        // replaces Active rather than combining with it.
        FilterOptionRow(
            label = stringResource(R.string.monitor_status_paused),
            selected = statusFilter == MonitorSearchStatusFilter.Paused,
            onClick = {
                onStatusSelected(
                    if (statusFilter == MonitorSearchStatusFilter.Paused) null else MonitorSearchStatusFilter.Paused
                )
            },
        )
    }
}

/**
 * Stateless header stacked in a column: the app bar, the search field, a tappable row with the
 * sort order and result count, a horizontally scrolling chip row and a closing divider.
 */
@Composable
private fun MonitorSearchTopBar(
    sortLabel: String,
    resultCount: Int,
    statusFilter: MonitorSearchStatusFilter?,
    typeFilter: MonitorSearchTypeFilter?,
    query: String,
    selectionMode: Boolean,
    hasSelection: Boolean,
    onDoneClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
    onStatusFilterClick: () -> Unit,
    onTypeFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Zero elevation and the surface colour let the app bar blend into the surface-coloured
        // rows beneath it.
        TopAppBar(
            title = { Text(text = stringResource(R.string.monitor_search_title)) },
            navigationIcon = {
                IconButton(onClick = { onBackClick() }) {
                    // The back icon has no content description, so screen readers get no label for
                    // this button.
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (selectionMode) {
                    // The Done action shows only in selection mode and is disabled while nothing
                    // is selected, so this button never returns an empty selection.
                    IconButton(onClick = onDoneClick, enabled = hasSelection) {
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        )
        // Each edit is passed up through onQueryChanged, and the shown text is the query value
        // handed back down.
        SearchTextField(
            query = query,
            onQueryChange = onQueryChanged,
            placeholder = stringResource(R.string.monitor_search_hint),
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
        )

        // Current sort order and number of results
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = MaterialTheme.colors.surface)
                .clickable { onSortClick() }
                .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed 14dp square sort icon tinted with the primary colour, with 3dp of space before
            // the label.
            Icon(
                painter = painterResource(R.drawable.ic_sort),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 3.dp)
                    .height(14.dp)
                    .width(14.dp),
                tint = MaterialTheme.colors.primary,
            )
            Text(
                text = sortLabel,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
            Spacer(modifier = Modifier.weight(1f))
            // resultCount is passed twice: first to pick the plural form (for example 1 selects
            // the "one" form), then as the format argument. It is the paged itemCount, so it can
            // change as more pages load.
            Text(
                text = pluralStringResource(R.plurals.monitor_search_result_count, resultCount, resultCount),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
        }

        // Filter chips
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = MaterialTheme.colors.surface)
                .horizontalScroll(rememberScrollState())
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each label falls back to its section title when no filter is set (null), so the chip
            // then reads as a prompt.
            val statusLabel = when (statusFilter) {
                is MonitorSearchStatusFilter.Active -> stringResource(R.string.monitor_status_active)
                is MonitorSearchStatusFilter.Paused -> stringResource(R.string.monitor_status_paused)
                else -> stringResource(R.string.monitor_search_sheet_status_title)
            }
            // The chip is highlighted while a status filter is set; with no clear icon on it, the
            // filter is cleared only from the dialog.
            DropdownChip(
                label = statusLabel,
                modifier = Modifier.padding(start = 8.dp),
                selected = statusFilter != null,
                showClearIcon = false,
                showDropdownIcon = true,
                onClick = { onStatusFilterClick() },
            )

            // The when picks a string resource id and stringResource resolves it once; null and
            // any unlisted type fall back to the section title.
            val typeLabel = stringResource(
                when (typeFilter) {
                    is MonitorSearchTypeFilter.Website -> R.string.monitor_type_website
                    is MonitorSearchTypeFilter.Heartbeat -> R.string.monitor_type_heartbeat
                    is MonitorSearchTypeFilter.Keyword -> R.string.monitor_type_keyword
                    is MonitorSearchTypeFilter.Ping -> R.string.monitor_type_ping
                    is MonitorSearchTypeFilter.Port -> R.string.monitor_type_port
                    else -> R.string.monitor_search_sheet_type_title
                }
            )
            // Like the status chip, this one opens the shared dialog rather than a type-only menu.
            DropdownChip(
                label = typeLabel,
                modifier = Modifier.padding(start = 8.dp),
                selected = typeFilter != null,
                showClearIcon = false,
                showDropdownIcon = true,
                onClick = { onTypeFilterClick() },
            )
        }
        // Divider between the header block and the result list in the Scaffold body.
        Divider()
    }
}

/**
 * Type part of the filter dialog, laid out like StatusFilterSection: a Clear button that sends
 * null, then one toggle row for each of the five types.
 */
@Composable
private fun TypeFilterSection(
    selectedType: MonitorSearchTypeFilter?,
    onTypeSelected: (MonitorSearchTypeFilter?) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.monitor_search_sheet_type_title),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Clear always sends null, even when no type filter is set.
            TextButton(onClick = { onTypeSelected(null) }) {
                Text(text = stringResource(R.string.monitor_search_sheet_clear))
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Selecting the active option again clears the filter
        FilterOptionRow(
            label = stringResource(R.string.monitor_type_website),
            selected = selectedType == MonitorSearchTypeFilter.Website,
            onClick = {
                onTypeSelected(
                    if (selectedType == MonitorSearchTypeFilter.Website) null else MonitorSearchTypeFilter.Website
                )
            },
        )
        // Each row compares against its own type only, so at most one row is checked for a given
        // selectedType.
        FilterOptionRow(
            label = stringResource(R.string.monitor_type_heartbeat),
            selected = selectedType == MonitorSearchTypeFilter.Heartbeat,
            onClick = {
                onTypeSelected(
                    if (selectedType == MonitorSearchTypeFilter.Heartbeat) null else MonitorSearchTypeFilter.Heartbeat
                )
            },
        )
        // Picking Keyword while another type is set swaps the single filter value to Keyword.
        FilterOptionRow(
            label = stringResource(R.string.monitor_type_keyword),
            selected = selectedType == MonitorSearchTypeFilter.Keyword,
            onClick = {
                onTypeSelected(
                    if (selectedType == MonitorSearchTypeFilter.Keyword) null else MonitorSearchTypeFilter.Keyword
                )
            },
        )
        // A second tap on Ping, while it is the selected type, sends null and leaves no type
        // filter.
        FilterOptionRow(
            label = stringResource(R.string.monitor_type_ping),
            selected = selectedType == MonitorSearchTypeFilter.Ping,
            onClick = {
                onTypeSelected(
                    if (selectedType == MonitorSearchTypeFilter.Ping) null else MonitorSearchTypeFilter.Ping
                )
            },
        )
        // Last option; the order of these rows sets the order shown in the dialog, independent of
        // the order of the when branches in the chip label.
        FilterOptionRow(
            label = stringResource(R.string.monitor_type_port),
            selected = selectedType == MonitorSearchTypeFilter.Port,
            onClick = {
                onTypeSelected(
                    if (selectedType == MonitorSearchTypeFilter.Port) null else MonitorSearchTypeFilter.Port
                )
            },
        )
    }
}
