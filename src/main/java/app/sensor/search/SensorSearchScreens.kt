/*
 * Renders a paged, filterable sensor search screen in Jetpack Compose. SensorSearchScreen gets a
 * view model from Koin, collects its state and paging flow, and passes them on to
 * SensorSearchContent together with the view model's methods as callbacks. SensorSearchContent
 * keeps only local flags for the sort dialog, the filter dialog and the leave-confirmation dialog.
 * SensorSearchItem draws the header (app bar, search field, sort row and filter chips) and reports
 * clicks upward, while StatusFilterSection and TypeFilterSection draw the radio choices inside the
 * filter dialog. Every change to the query, sort order, filters or selection goes out through a
 * callback, and the composables redraw when the collected state changes.
 */
package app.sensor.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.chips.SearchFilterChip
import app.ui.compose.RadioOptionRow
import app.ui.compose.SearchBar
import app.ui.dialogs.ConfirmationDialog
import app.ui.insets.screenPadding
import app.ui.modifiers.shimmer
import net.cylerel.app.R
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Placeholder row for a paging slot whose data is not loaded yet: a full-width, 50dp-high
 * shimmering block inside a surface-colored row with 12dp padding.
 */
@Composable
fun SearchPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner box uses the background color, so the shimmer block stands out against the
        // surface-colored outer row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(MaterialTheme.colors.background)
                .shimmer()
        )
    }
}
/**
 * Entry composable wired to navigation. The navigation args reach the view model through Koin's
 * parametersOf. Callers such as tests or previews can pass their own viewModel instead.
 */
@Composable
fun SensorSearchScreen(
    args: NavigationArgs.SensorSearchArgs?,
    navigateBack: () -> Unit,
    navigateBackWithResult: (String) -> Unit,
    navigateToSensor: (Long, Int) -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SensorSearchViewModel = koinViewModel(parameters = { parametersOf(args) })
) {
    // State is collected as Compose state, so each new emission from the view model recomposes the
    // content with the current filters, sort order and selection.
    val state by viewModel.state.collectAsState()
    // Collecting into LazyPagingItems ties page loading to the list below, which requests items as
    // it reads indices.
    val searchResults = viewModel.pagingItems.collectAsLazyPagingItems()

    // The query is passed as the current value of viewModel.query, read during composition. User
    // actions are forwarded as method references, so this composable never changes search state
    // itself.
    SensorSearchContent(
        state = state,
        searchResults = searchResults,
        query = viewModel.query.value,
        onQueryChanged = viewModel::search,
        onUpdateSortOrder = viewModel::updateSortOrder,
        onUpdateStatusFilter = viewModel::setStatusFilter,
        onUpdateTypeFilter = viewModel::setTypeFilter,
        onToggleSelectedFilter = viewModel::toggleSelectedFilter,
        onSensorSelected = viewModel::toggleSelection,
        onClearSelection = viewModel::clearSelection,
        onSelectAll = viewModel::selectAll,
        onSensorClick = navigateToSensor,
        onScanClick = onScanClick,
        onBackClick = navigateBack,
        onBackWithResult = navigateBackWithResult,
        modifier = modifier
    )
}

/**
 * Stateless apart from three dialog flags. All data arrives as parameters, so the content can be
 * driven with fake state and paging items.
 */
@Composable
fun SensorSearchContent(
    state: SensorSearchState,
    searchResults: LazyPagingItems<Long>,
    query: String,
    onQueryChanged: (String) -> Unit,
    onUpdateSortOrder: (newSortOrder: SearchSortOrder) -> Unit,
    onUpdateStatusFilter: (SensorSearchStatusFilter?) -> Unit,
    onUpdateTypeFilter: (SensorSearchTypeFilter?) -> Unit,
    onToggleSelectedFilter: () -> Unit,
    onSensorSelected: (Long) -> Unit,
    onClearSelection: () -> Unit,
    onSelectAll: () -> Unit,
    onSensorClick: (Long, Int) -> Unit,
    onScanClick: () -> Unit,
    onBackClick: () -> Unit,
    onBackWithResult: (String) -> Unit,
    modifier: Modifier,
) {
    // The filter dialog flag and the leave dialog flag use plain remember, so both reset to closed
    // after a configuration change, unlike the sort dialog flag below.
    var showFilterBottomSheet by remember { mutableStateOf(false) }
    // The controller may be null, in which case the confirm action skips hiding the keyboard but
    // still returns the query.
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the sort dialog open across configuration changes and activity
    // recreation.
    var showSortSheet by rememberSaveable { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Confirming leaves the screen through onBackClick. Dismissing only hides the dialog and
    // leaves the selection as it was.
    if (showDeleteDialog) {
        ConfirmationDialog(
            onConfirm = { onBackClick() },
            onDismiss = { showDeleteDialog = false }
        )
    }

    // Leaving with an active selection asks for confirmation first
    BackHandler {
        // With an empty selection, a system back press goes straight to onBackClick; otherwise it
        // only opens the dialog above. The app bar's back arrow repeats the same check, so both
        // exits behave alike.
        if (state.selectedIds.isNotEmpty()) showDeleteDialog = true else onBackClick()
    }

    // The sort label is the raw enum constant name. The result count is the paging list's
    // itemCount, which also counts not-yet-loaded slots when the pager uses placeholders. Both the
    // status chip and the type chip open the same combined filter dialog. The confirm action is
    // offered only for a non-blank query; it hides the keyboard and returns the query text to the
    // caller.
    Scaffold(
        modifier = modifier.screenPadding(),
        topBar = {
            SensorSearchItem(
                sortLabel = state.sortOrder.name,
                resultCount = searchResults.itemCount,
                statusFilter = state.statusFilter,
                typeFilter = state.typeFilter,
                selectedFilter = state.selectedFilter,
                query = query,
                showSelectedFilter = state.selectedIds.isNotEmpty(),
                showConfirmAction = query.isNotBlank(),
                onConfirmClick = {
                    keyboardController?.hide()
                    onBackWithResult(query)
                },
                onQueryChanged = onQueryChanged,
                onNavigationClick = {
                    if (state.selectedIds.isNotEmpty()) showDeleteDialog = true else onBackClick()
                },
                onSortClick = { showSortSheet = true },
                onScanClick = onScanClick,
                onStatusFilterClick = { showFilterBottomSheet = true },
                onTypeFilterClick = { showFilterBottomSheet = true },
                onSelectedFilterClick = onToggleSelectedFilter,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // The selection toolbar appears only while at least one sensor is selected. Close
                // clears the selection and Check selects all.
                if (state.selectedIds.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = onClearSelection) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                        TextButton(onClick = onSelectAll) {
                            Icon(Icons.Default.Check, contentDescription = null)
                        }
                    }
                }
                // Items are emitted by count without explicit keys, so each row is identified by
                // its position in the paged list.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Indexing searchResults, rather than peeking, both returns the item and tells
                    // the paging library to load further pages near that index.
                    items(count = searchResults.itemCount) { index ->
                        val sensorId = searchResults[index]
                        // A null entry is a slot whose page has not loaded yet, and it is drawn as
                        // the shimmering placeholder.
                        if (sensorId == null) {
                            SearchPlaceholder()
                        } else {
                            // A loaded row shows only the numeric sensor id.
                            Text(
                                text = sensorId.toString(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // While selecting, a tap toggles the item instead of opening it
                                        if (state.selectedIds.isNotEmpty()) {
                                            onSensorSelected(sensorId)
                                        } else {
                                            // The list position is passed along with the id. For
                                            // example, tapping the fourth row (index 3) with no
                                            // selection calls onSensorClick(id, 3).
                                            onSensorClick(sensorId, index)
                                        }
                                    }
                                    .padding(12.dp),
                            )
                        }
                    }
                }
            }

            if (showSortSheet) {
                AlertDialog(
                    onDismissRequest = { showSortSheet = false },
                    buttons = {},
                    text = {
                        Column {
                            // Shows one radio row per SearchSortOrder constant, labeled with the
                            // constant's name. Picking a row reports it and closes the dialog in
                            // the same click. Tapping outside only closes the dialog.
                            SearchSortOrder.values().forEach { order ->
                                RadioOptionRow(
                                    text = order.name,
                                    selected = state.sortOrder == order,
                                    onClick = {
                                        onUpdateSortOrder(order)
                                        showSortSheet = false
                                    },
                                )
                            }
                        }
                    }
                )
            }

            if (showFilterBottomSheet) {
                // Status and type filters share one dialog. Choosing an option reports it but
                // leaves the dialog open, so both filters can be set in one visit; only a dismiss
                // request closes it.
                AlertDialog(
                    onDismissRequest = { showFilterBottomSheet = false },
                    buttons = {},
                    text = {
                        Column {
                            StatusFilterSection(
                                status = state.statusFilter,
                                onSelect = onUpdateStatusFilter,
                                modifier = Modifier.fillMaxWidth(),
                            )
                            TypeFilterSection(
                                type = state.typeFilter,
                                onSelect = onUpdateTypeFilter,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                )
            }
        }
    )
}

/**
 * Header of the search screen. It keeps no state of its own: everything it shows comes from its
 * parameters, and every interaction is reported through a callback.
 */
@Composable
fun SensorSearchItem(
    sortLabel: String,
    resultCount: Int,
    statusFilter: SensorSearchStatusFilter?,
    typeFilter: SensorSearchTypeFilter?,
    selectedFilter: SensorSearchSelectedFilter?,
    query: String,
    showSelectedFilter: Boolean,
    showConfirmAction: Boolean,
    onConfirmClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onNavigationClick: () -> Unit,
    onSortClick: () -> Unit,
    onScanClick: () -> Unit,
    onStatusFilterClick: () -> Unit,
    onTypeFilterClick: () -> Unit,
    onSelectedFilterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onNavigationClick) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (showConfirmAction) {
                    // Check returns the typed query to the caller. The screen sets
                    // showConfirmAction to true only for a non-blank query.
                    IconButton(onClick = onConfirmClick) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
                if (!showSelectedFilter) {
                    // The scan action is hidden whenever showSelectedFilter is true, which the
                    // screen sets while a selection exists.
                    IconButton(onClick = onScanClick) {
                        Icon(Icons.Default.Search, contentDescription = null)
                    }
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        )
        SearchBar(
            query = query,
            onQueryChanged = onQueryChanged,
            hint = stringResource(R.string.sensor_search_placeholder),
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
        )
        // The whole sort row is a single click target that opens the sort dialog.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .clickable { onSortClick() }
                .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.group_search_sort),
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
            // The weighted spacer pushes the result count to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. With 5 results, for example, 5 both selects the form and fills in the
            // number.
            Text(
                text = pluralStringResource(R.plurals.sensor_search_count, resultCount, resultCount),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
        }
        // The chip row scrolls horizontally, so all chips stay reachable when they do not fit the
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .horizontalScroll(rememberScrollState())
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Selected chip appears only during a selection, and it is drawn as selected once
            // a selected filter is set.
            if (showSelectedFilter) {
                SearchFilterChip(
                    text = stringResource(R.string.sensor_search_selected),
                    modifier = Modifier.padding(start = 8.dp),
                    selected = selectedFilter != null,
                    showDropdownIcon = false,
                    onClick = { onSelectedFilterClick() },
                )
            }
            // Without a status filter, the chip shows the generic status heading; with one, it
            // shows that filter's label and is drawn as selected.
            val statusLabel = when (statusFilter) {
                is SensorSearchStatusFilter.Active -> stringResource(R.string.status_filter_active)
                is SensorSearchStatusFilter.Inactive -> stringResource(R.string.status_filter_inactive)
                else -> stringResource(R.string.group_search_status)
            }
            SearchFilterChip(
                text = statusLabel,
                modifier = Modifier.padding(start = 8.dp),
                selected = statusFilter != null,
                showDropdownIcon = true,
                onClick = { onStatusFilterClick() },
            )
            // The type chip follows the same labeling rule: three concrete values map to their
            // labels, and null falls back to the generic type heading.
            val typeLabel = when (typeFilter) {
                is SensorSearchTypeFilter.Analog -> stringResource(R.string.sensor_type_analog)
                is SensorSearchTypeFilter.Digital -> stringResource(R.string.sensor_type_digital)
                is SensorSearchTypeFilter.Other -> stringResource(R.string.sensor_type_other)
                else -> stringResource(R.string.sensor_search_type)
            }
            SearchFilterChip(
                text = typeLabel,
                modifier = Modifier.padding(start = 8.dp),
                selected = typeFilter != null,
                showDropdownIcon = true,
                onClick = { onTypeFilterClick() },
            )
        }
        Divider()
    }
}

/**
 * Radio group for the status filter inside the filter dialog. The header's close button reports
 * null to clear the filter, and each option reports its own value. A row is marked by equality
 * with the current status, so no row is marked while the filter is null.
 */
@Composable
fun StatusFilterSection(
    status: SensorSearchStatusFilter?,
    onSelect: (SensorSearchStatusFilter?) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.group_search_status),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = { onSelect(null) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        RadioOptionRow(
            text = stringResource(R.string.status_filter_active),
            selected = status == SensorSearchStatusFilter.Active,
            onClick = { onSelect(SensorSearchStatusFilter.Active) },
        )
        RadioOptionRow(
            text = stringResource(R.string.status_filter_inactive),
            selected = status == SensorSearchStatusFilter.Inactive,
            onClick = { onSelect(SensorSearchStatusFilter.Inactive) },
        )
    }
}

/**
 * Type counterpart of StatusFilterSection, with three options. Its close button likewise reports
 * null, and no row is checked while the type filter is null.
 */
@Composable
fun TypeFilterSection(
    type: SensorSearchTypeFilter?,
    onSelect: (SensorSearchTypeFilter?) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.sensor_search_type),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = { onSelect(null) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        RadioOptionRow(
            text = stringResource(R.string.sensor_type_analog),
            selected = type == SensorSearchTypeFilter.Analog,
            onClick = { onSelect(SensorSearchTypeFilter.Analog) },
        )
        RadioOptionRow(
            text = stringResource(R.string.sensor_type_digital),
            selected = type == SensorSearchTypeFilter.Digital,
            onClick = { onSelect(SensorSearchTypeFilter.Digital) },
        )
        RadioOptionRow(
            text = stringResource(R.string.sensor_type_other),
            selected = type == SensorSearchTypeFilter.Other,
            onClick = { onSelect(SensorSearchTypeFilter.Other) },
        )
    }
}
