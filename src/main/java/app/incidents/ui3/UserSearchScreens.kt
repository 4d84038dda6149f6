/*
 * Renders a paged user search screen whose data lives in a view model. UserSearchScreen collects
 * the state, the paging results and the query, and passes them to UserSearchContent with view
 * model methods as callbacks. UserSearchContent keeps local flags for the sort menu, the status
 * filter panel and the discard dialog. On each tap it decides whether to open a user, return one
 * id, or toggle a user in a multi-selection. SearchHeader draws the buttons, search bar, sort row
 * and status chip, while StatusFilterRow and SearchDivider supply the filter panel and the loading
 * row.
 */
package app.incidents.ui3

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
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import app.ui.compose.SearchBar
import app.ui.compose.SelectableChip

import chips.FilterDropdownChip
import dialogs.DiscardChangesDialog
import effects.shimmer
import insets.screenInsetsPadding

import net.cylerel.app.R
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.features.user.UserSearchStatusFilter
import net.cylerel.app.core.navigation.NavigationArgs

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Builds the view model through Koin with the navigation args as its parameter, so the args reach
 * the view model only when it is created; the composable itself only wires state to
 * UserSearchContent.
 */
@Composable
fun UserSearchScreen(
    args: NavigationArgs.UserSearchArgs?,
    navigateBack: () -> Unit,
    navigateBackWithResult: (String, String) -> Unit,
    navigateToUser: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UserSearchViewModel = koinViewModel(parameters = { parametersOf(args) }),
) {
    // State is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Turns the paging flow into LazyPagingItems; both the result list and the count in the header
    // read from this one object.
    val searchResults = viewModel.searchResults.collectAsLazyPagingItems()
    // The query is read from the view model's value and passed down as a plain string.
    val query = viewModel.query.value

    // View model methods are passed as references, so UserSearchContent does not depend on the
    // view model and can be called with plain state and lambdas.
    UserSearchContent(
        state = state,
        searchResults = searchResults,
        query = query,
        onUpdateSortOrder = viewModel::updateSortOrder,
        onUpdateStatusFilter = viewModel::setStatusFilter,
        onUserSelected = viewModel::toggleUserSelection,
        onQueryChanged = viewModel::search,
        onBackClick = navigateBack,
        onBackWithResultClick = navigateBackWithResult,
        onUserClick = navigateToUser,
        modifier = modifier,
    )
}

/**
 * Holds no data of its own beyond three UI flags; users, selection, sort order and filter all come
 * from state, and every change goes back out through the callbacks.
 */
@Composable
fun UserSearchContent(
    state: UserSearchState,
    searchResults: LazyPagingItems<User>,
    query: String,
    onUpdateSortOrder: (SearchSortOrder) -> Unit,
    onUpdateStatusFilter: (UserSearchStatusFilter?) -> Unit,
    onUserSelected: (Long) -> Unit,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onBackWithResultClick: (String, String) -> Unit,
    onUserClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Controls whether the sort dropdown is expanded; it uses rememberSaveable, so an open menu
    // survives configuration changes, while the two flags below use remember and reset.
    val isSearchVisible = rememberSaveable { mutableStateOf(false) }
    val showDiscardDialog = remember { mutableStateOf(false) }
    val showStatusFilter = remember { mutableStateOf(false) }

    // The first lambda leaves through onBackClick; the second only closes the dialog and keeps the
    // selection.
    if (showDiscardDialog.value) {
        DiscardChangesDialog({ onBackClick() }, { showDiscardDialog.value = false })
    }

    // Leaving with a pending selection asks for confirmation first
    BackHandler {
        if (state.selectedUserIds.isNotEmpty()) showDiscardDialog.value = true
        else onBackClick()
    }

    // The header's back button repeats the BackHandler check. Its confirm button hides the
    // keyboard, then sends the result key with the selected ids joined by commas, so ids 3 and 7
    // become "3,7". The sort row opens the dropdown, and the status chip opens the filter panel.
    Scaffold(
        modifier = modifier.screenInsetsPadding(),
        topBar = {
            SearchHeader(
                sortOrderLabel = state.sortOrder.name,
                resultCount = searchResults.itemCount,
                statusFilter = state.statusFilter,
                query = query,
                isSelectionMode = state.selectionMode == SelectionMode.MULTIPLE,
                isSingleSelectionMode = state.selectionMode == SelectionMode.SINGLE,
                onQueryChanged = onQueryChanged,
                onBackClick = {
                    if (state.selectedUserIds.isNotEmpty()) showDiscardDialog.value = true
                    else onBackClick()
                },
                onBackWithResultClick = {
                    keyboardController?.hide()
                    onBackWithResultClick(state.resultKey, state.selectedUserIds.joinToString(","))
                },
                onSortClick = { isSearchVisible.value = true },
                onStatusFilterClick = { showStatusFilter.value = true },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // Lists every SearchSortOrder value; picking one reports it and closes the menu in the
            // same click.
            DropdownMenu(
                expanded = isSearchVisible.value,
                onDismissRequest = { isSearchVisible.value = false },
            ) {
                SearchSortOrder.values().forEach { sortOrder ->
                    DropdownMenuItem(
                        onClick = {
                            onUpdateSortOrder(sortOrder)
                            isSearchVisible.value = false
                        },
                    ) {
                        // The enum name is shown as is, matching the label in the header's sort
                        // row.
                        Text(text = sortOrder.name)
                    }
                }
            }

            // The panel appears only after the header's status chip is tapped, and any change,
            // including clearing, hides it again.
            if (showStatusFilter.value) {
                StatusFilterRow(
                    selectedStatus = state.statusFilter,
                    onStatusChange = {
                        onUpdateStatusFilter(it)
                        showStatusFilter.value = false
                    },
                    modifier = Modifier.padding(16.dp),
                )
            }

            // Search results
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The item count follows the paging list, and reading searchResults[index] below
                // tells paging how far the list has been scrolled, which drives loading of further
                // pages.
                items(
                    count = searchResults.itemCount,
                ) { index ->
                    val user = searchResults[index]
                    // Null entries are placeholders that have not loaded yet, and they render
                    // nothing.
                    if (user != null) {
                        // A tap depends on the selection mode. NONE opens the user's page, and
                        // SINGLE returns at once with that one id as the result string, such as
                        // "42". MULTIPLE toggles the id in the view model's selection, which then
                        // drives isSelected.
                        UserItem(
                            user = user,
                            onClick = {
                                when (state.selectionMode) {
                                    SelectionMode.NONE -> onUserClick(user.id)
                                    SelectionMode.SINGLE -> onBackWithResultClick(state.resultKey, user.id.toString())
                                    SelectionMode.MULTIPLE -> onUserSelected(user.id)
                                }
                            },
                            isSelected = state.selectedUserIds.contains(user.id),
                        )
                    }
                }

                // Loading state
                if (searchResults.loadState.append is LoadState.Loading) {
                    // One shimmer row is added at the end while the next page loads; it goes away
                    // once the append state is no longer Loading.
                    item {
                        SearchDivider()
                    }
                }
            }
        }
    }
}

/**
 * Takes only plain values and lambdas, so all state lives with the caller; it stacks the app bar,
 * search bar, sort row, status chip row and a divider.
 */
@Composable
private fun SearchHeader(
    sortOrderLabel: String,
    resultCount: Int,
    statusFilter: UserSearchStatusFilter?,
    query: String,
    isSelectionMode: Boolean,
    isSingleSelectionMode: Boolean,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onBackWithResultClick: () -> Unit,
    onSortClick: () -> Unit,
    onStatusFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // The title slot holds only a full-width spacer, so the bar shows just the back button
        // and, in either selection mode, the confirm check.
        TopAppBar(
            title = {
                Spacer(modifier = Modifier.fillMaxWidth())
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back",
                    )
                }
            },
            actions = {
                if (isSelectionMode || isSingleSelectionMode) {
                    // Confirm appears in both SINGLE and MULTIPLE modes and returns whatever ids
                    // state.selectedUserIds holds at that moment.
                    IconButton(onClick = onBackWithResultClick) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                        )
                    }
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        )

        // Every text change goes straight to onQueryChanged, and the field shows the query passed
        // in, so typed text appears only once the caller passes it back.
        SearchBar(
            query = query,
            placeholder = stringResource(R.string.user_search_placeholder),
            onQueryChanged = onQueryChanged,
            modifier = Modifier.background(
                color = MaterialTheme.colors.surface
            ).padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
        )

        // Sort order and result count
        Row(
            modifier = Modifier.fillMaxWidth().background(
                color = MaterialTheme.colors.surface
            ).clickable { onSortClick() }
                .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole row is clickable and opens the sort menu, so this icon is decorative and
            // has no content description.
            Icon(
                painter = painterResource(R.drawable.group_search_sort),
                contentDescription = null,
                modifier = Modifier.padding(end = 3.dp).height(14.dp).width(14.dp),
                tint = MaterialTheme.colors.primary,
            )
            Text(
                text = sortOrderLabel,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
            Spacer(modifier = Modifier.weight(1f))
            // resultCount is both the plural quantity and the format argument, so 1 picks the
            // singular form and prints 1; it is the paging list's item count.
            Text(
                text = pluralStringResource(R.plurals.user_search_count, resultCount, resultCount),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
        }

        // Status filter
        Row(
            modifier = Modifier.fillMaxWidth().background(
                color = MaterialTheme.colors.surface
            ).horizontalScroll(rememberScrollState())
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ACTIVE and INACTIVE get their own labels; null, or any other value, falls back to
            // the generic status title.
            val statusText = when (statusFilter) {
                is UserSearchStatusFilter.ACTIVE -> stringResource(R.string.status_filter_active)
                is UserSearchStatusFilter.INACTIVE -> stringResource(R.string.status_filter_inactive)
                else -> stringResource(R.string.group_search_status)
            }

            // Tapping the chip only opens the filter panel in the content area, where the filter
            // itself is changed; the fourth argument is true exactly when a filter is set.
            FilterDropdownChip(
                statusText,
                Modifier.padding(start = 8.dp),
                0,
                statusFilter != null,
                false,
                true,
                null,
            ) { onStatusFilterClick() }
        }

        Divider()
    }
}

/**
 * Holds no state and reports each choice through onStatusChange; selectedStatus only decides which
 * chip looks selected and what a tap switches to.
 */
@Composable
private fun StatusFilterRow(
    selectedStatus: UserSearchStatusFilter?,
    onStatusChange: (UserSearchStatusFilter?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // Section title
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.group_search_status),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Clears the filter by reporting null, whichever status is selected.
            TextButton(onClick = { onStatusChange(null) }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Selecting the active filter again clears it
        SelectableChip(
            text = stringResource(R.string.status_filter_active),
            selected = selectedStatus == UserSearchStatusFilter.ACTIVE,
            onClick = {
                onStatusChange(
                    if (selectedStatus == UserSearchStatusFilter.ACTIVE) null else UserSearchStatusFilter.ACTIVE
                )
            },
        )

        // Works like the active chip; with ACTIVE selected, one tap here switches straight to
        // INACTIVE without clearing first.
        SelectableChip(
            text = stringResource(R.string.status_filter_inactive),
            selected = selectedStatus == UserSearchStatusFilter.INACTIVE,
            onClick = {
                onStatusChange(
                    if (selectedStatus == UserSearchStatusFilter.INACTIVE) null else UserSearchStatusFilter.INACTIVE
                )
            },
        )
    }
}


/**
 * Draws a 50 dp shimmering box inside a row with 12 dp padding, giving the loading row a fixed
 * height at the end of the list.
 */
@Composable
private fun SearchDivider(
    modifier: Modifier = Modifier,
) {
    // Placeholder row shown while more results load
    Row(
        modifier = modifier.fillMaxWidth().background(
            color = MaterialTheme.colors.surface
        ).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(50.dp).background(
                color = MaterialTheme.colors.background
            ).shimmer(),
        )
    }
}
