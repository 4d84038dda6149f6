/*
 * Builds a group search screen in Compose. GroupSearchRoute reads UI state, a paged result flow
 * and the current query from a Koin-provided view model and passes them, with navigation lambdas,
 * to IncidentSheetRecomposer. IncidentSheetRecomposer keeps local flags for the leave dialog and
 * the sort and filter panels, and it forwards user actions either to the view model or to
 * navigation. The header composable shows the query field, the sort row, the result count and the
 * status chip. Results render lazily, with a shimmer row for each paged slot that has not loaded
 * yet.
 */
package app.feed.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import chips.DropdownChip
import components.FilterOption
import components.SearchField
import dialogs.ConfirmLeaveDialog
import effects.shimmer
import modifiers.applyScreenDefaults
import net.cylerel.app.R
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import scrolling.rememberRowScrollState
import scrolling.rowScroll

/**
 * Entry point for navigation. The view model is created with the navigation args as a Koin
 * parameter, so the search starts from whatever those args carry. The view model's methods are
 * then bound to the stateless screen below.
 */
@Composable
fun GroupSearchRoute(
    args: NavigationArgs.GroupSearchArgs?,
    navigateBack: () -> Unit,
    navigateBackWithResult: (String) -> Unit,
    navigateToGroup: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IncidentSheetCallbacks = koinViewModel { parametersOf(args) },
) {
    // Collection follows the lifecycle, so state updates pause while the screen is not at least
    // started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Wraps the paged flow for lazy lists. Each slot is either a loaded Group or null while its
    // page is still pending.
    val searchResults = viewModel.searchResults.collectAsLazyPagingItems()
    // Delegated read of a Compose State, so typing that changes the query recomposes this route.
    val query by viewModel.query

    IncidentSheetRecomposer(
        state = uiState,
        searchResults = searchResults,
        query = query,
        onQueryChanged = viewModel::search,
        onUpdateSortOrder = viewModel::updateSortOrder,
        onUpdateStatusFilter = viewModel::setStatusFilter,
        onGroupSelected = viewModel::toggleGroupSelection,
        onGroupClick = navigateToGroup,
        onBackClick = navigateBack,
        onBackWithResultClick = navigateBackWithResult,
        modifier = modifier,
    )
}

/**
 * Stateless screen body. Everything it shows comes from its parameters, apart from three
 * visibility flags and the keyboard controller, so it can be previewed or tested with fake
 * lambdas.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IncidentSheetRecomposer(
    state: GroupSearchUiState,
    searchResults: LazyPagingItems<Group>,
    query: String,
    onQueryChanged: (String) -> Unit,
    onUpdateSortOrder: (SearchSortOrder) -> Unit,
    onUpdateStatusFilter: (GroupSearchStatusFilter?) -> Unit,
    onGroupSelected: (Long) -> Unit,
    onGroupClick: (Long) -> Unit,
    onBackClick: () -> Unit,
    onBackWithResultClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with plain remember, so an open filter panel closes after a configuration change.
    var showFilterSheet by remember { mutableStateOf(false) }
    // May be null when no software keyboard controller is available, which is why every use below
    // is null-safe.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Held with rememberSaveable, so an open sort panel survives configuration changes and state
    // restoration.
    var showSortSheet by rememberSaveable { mutableStateOf(false) }
    var showLeaveDialog by remember { mutableStateOf(false) }

    // The dialog stays composed for as long as the flag is true. Dismissing it clears the flag,
    // while confirming leaves through onBackClick.
    if (showLeaveDialog) {
        ConfirmLeaveDialog(
            onConfirm = { onBackClick() },
            onDismiss = { showLeaveDialog = false },
        )
    }

    // Leaving with a pending selection asks for confirmation first.
    BackHandler {
        // Same check as the top bar's back arrow, so the system back gesture and the arrow behave
        // alike. With an empty selection the screen leaves directly.
        if (state.selectedGroupIds.isNotEmpty()) {
            showLeaveDialog = true
        } else {
            onBackClick()
        }
    }

    // The header goes in the Scaffold top bar, and the panels and list are padded by the
    // Scaffold's insets.
    Scaffold(
        modifier = modifier.applyScreenDefaults(),
        topBar = {
            GroupSearchResultItem(
                sortOrderLabel = stringResource(state.sortOrder.titleRes),
                groupCount = searchResults.itemCount,
                statusFilter = state.statusFilter,
                query = query,
                isSelectionMode = state.isSelectionMode,
                hasSelection = state.selectedGroupIds.isNotEmpty(),
                onQueryChanged = onQueryChanged,
                onBackClick = {
                    if (state.selectedGroupIds.isNotEmpty()) {
                        // Mirrors the BackHandler branch. If one of the two changes, the other
                        // must change too, or the two back paths will diverge.
                        showLeaveDialog = true
                    } else {
                        onBackClick()
                    }
                },
                onDoneClick = {
                    keyboardController?.hide()
                    onBackWithResultClick(query)
                },
                onSortClick = {
                    keyboardController?.hide()
                    showSortSheet = true
                },
                onStatusFilterClick = {
                    keyboardController?.hide()
                    showFilterSheet = true
                },
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The panel is drawn inline above the list, not as an overlay. Picking any option
            // applies it and then hides the panel in the same callback.
            if (showFilterSheet) {
                StatusFilterSheet(
                    currentFilter = state.statusFilter,
                    onFilterChange = { filter ->
                        onUpdateStatusFilter(filter)
                        showFilterSheet = false
                    },
                    modifier = Modifier.padding(16.dp),
                )
            }
            // Like the filter panel, choosing an order updates the view model and closes the panel
            // at once.
            if (showSortSheet) {
                SortOrderSheet(
                    sortOrder = state.sortOrder,
                    onSortOrderChange = { sortOrder ->
                        onUpdateSortOrder(sortOrder)
                        showSortSheet = false
                    },
                )
            }
            // The list covers the space left below the panels, so an open panel pushes the results
            // down.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The count comes from the current paged snapshot. Reading an index also tells the
                // paging library which pages to load next.
                items(count = searchResults.itemCount) { index ->
                    val group = searchResults[index]
                    // A null slot is a page not yet loaded. It is drawn as a shimmer row until the
                    // data arrives and recomposes it.
                    if (group == null) {
                        SearchPlaceholder()
                    } else {
                        // A tap on the row opens the group, while the select action only toggles
                        // the group's id in the selection set held by the view model.
                        GroupSearchItem(
                            group = group,
                            isSelected = group.id in state.selectedGroupIds,
                            onClick = { onGroupClick(group.id) },
                            onSelect = { onGroupSelected(group.id) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header for the search screen, despite its name. It takes only plain values and callbacks and
 * decides nothing beyond which icons and labels to show.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GroupSearchResultItem(
    sortOrderLabel: String,
    groupCount: Int,
    statusFilter: GroupSearchStatusFilter?,
    query: String,
    isSelectionMode: Boolean,
    hasSelection: Boolean,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onSortClick: () -> Unit,
    onStatusFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The title is empty, so the bar holds only the back arrow and the optional Done action.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (isSelectionMode) {
                    // Done is shown only in selection mode and is disabled until something is
                    // selected. The caller's Done handler returns the query text, not the selected
                    // ids.
                    IconButton(onClick = onDoneClick, enabled = hasSelection) {
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                    }
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        )
        // The search field is controlled: it shows the query passed in and reports each edit
        // upward, and the screen's query only changes once the view model updates it.
        SearchField(
            placeholder = stringResource(R.string.group_search_placeholder),
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
            query = query,
            onQueryChange = onQueryChanged,
        )
        // The whole row is the sort button, so taps on the icon, the label or the count all open
        // the sort panel.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .clickable { onSortClick() }
                .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.group_search_sort),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 3.dp)
                    .height(14.dp)
                    .width(14.dp),
                tint = MaterialTheme.colors.primary,
            )
            Text(
                text = sortOrderLabel,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
            // The weighted spacer takes up the free width and pushes the count to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            // The count chooses the plural form and is also the format argument. For example, 1
            // selects the singular form and 12 selects the plural form, with "12" put into the
            // text.
            Text(
                text = pluralStringResource(
                    id = R.plurals.group_search_count,
                    count = groupCount,
                    groupCount,
                ),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .rowScroll(rememberRowScrollState(), false)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Maps the filter to a chip label. ALL shows the status_filter_active text, ACTIVE
            // shows the status_filter_inactive text, and null falls back to the generic status
            // label.
            val statusFilterLabel = when (statusFilter) {
                is GroupSearchStatusFilter.ALL -> stringResource(R.string.status_filter_active)
                is GroupSearchStatusFilter.ACTIVE -> stringResource(R.string.status_filter_inactive)
                else -> stringResource(R.string.group_search_status)
            }
            // The chip counts as selected whenever any filter is set, and a tap only asks the
            // screen to open the filter panel.
            DropdownChip(
                text = statusFilterLabel,
                modifier = Modifier.padding(start = 8.dp),
                selected = statusFilter != null,
                showTrailingIcon = false,
                leadingIcon = null,
                onClick = { onStatusFilterClick() },
            )
        }
        Divider()
    }
}

@Composable
fun SearchPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(MaterialTheme.colors.background)
                .shimmer(),
        )
    }
}

/**
 * Single-choice status picker that can also be cleared. Each option toggles, and every callback
 * hands the new value to the caller, which applies it and closes the panel.
 */
@Composable
fun StatusFilterSheet(
    currentFilter: GroupSearchStatusFilter?,
    onFilterChange: (GroupSearchStatusFilter?) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.group_search_status),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Closing the sheet clears the status filter.
            IconButton(onClick = { onFilterChange(null) }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Tapping the option that is already chosen clears the filter. With ALL set, a tap sends
        // null; with null or ACTIVE set, a tap sends ALL.
        FilterOption(
            label = stringResource(R.string.status_filter_active),
            isSelected = currentFilter == GroupSearchStatusFilter.ALL,
            onClick = {
                onFilterChange(
                    if (currentFilter == GroupSearchStatusFilter.ALL) null else GroupSearchStatusFilter.ALL,
                )
            },
        )
        // Same toggle for ACTIVE: with ACTIVE set a tap sends null, and otherwise it sends ACTIVE,
        // replacing ALL if that was set.
        FilterOption(
            label = stringResource(R.string.status_filter_inactive),
            isSelected = currentFilter == GroupSearchStatusFilter.ACTIVE,
            onClick = {
                onFilterChange(
                    if (currentFilter == GroupSearchStatusFilter.ACTIVE) null else GroupSearchStatusFilter.ACTIVE,
                )
            },
        )
    }
}
