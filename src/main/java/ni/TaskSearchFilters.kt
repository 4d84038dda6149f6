/*
 * Builds the task search screen in Jetpack Compose: a header with a search bar, a sort-order title
 * and a scrollable row of filter chips, above a results list and two dialogs. taskSearchScreen
 * collects the query, search state, filters, options and categories from TaskSearchState as
 * lifecycle-aware state. It hands them to taskSearchContent along with the state's update methods,
 * so the content has no flows of its own. taskSearchContent owns only the two dialog visibility
 * flags. Every filter choice leaves through a callback, and the chips and dialog sections redraw
 * from the SearchState passed back in. The filter sections share one pattern: tapping the selected
 * option sends null, tapping another sends that option, and a reset button, where shown, sends
 * null.
 */
@file:JvmName("TaskSearchFiltersKt")
@file:JvmMultifileClass

package ni

import android.widget.Toast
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
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chips.filterChip
import com.google.common.collect.ImmutableList
import app.ui.compose.DateRangePickerDialog
import app.ui.compose.LabeledIconButton
import app.ui.compose.SearchBar
import dates.formatDate
import dates.toLocalDateTime
import modifiers.screenInsets
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.SearchSortOrder
import net.cylerel.app.core.navigation.NavigationArgs
import theme.onSuccess

/**
 * Renders the ended-period section of the filter dialog and reports each choice through
 * onEndedClick. It keeps no filter of its own, so the selection only changes once the caller
 * passes a new activePeriod back. When enabled is true, the header shows an uppercased refreshing
 * label in place of the reset button, so the filter cannot be cleared from here in that state. The
 * custom option opens a DateRangePickerDialog with maxDays set to 30.
 */
@Composable
internal fun endedFilter(
    activePeriod: TaskSearchEndedFilter?,
    enabled: Boolean,
    onEndedClick: (TaskSearchEndedFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Section title
            Text(
                text = stringResource(R.string.label_choose_date_range),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5
            )
            Spacer(modifier = Modifier.weight(1f))
            // enabled is searchState.endedFilterLocked, passed in by taskSearchContent.
            if (enabled) {
                Text(
                    text = stringResource(R.string.label_refreshing).uppercase(),
                    color = MaterialTheme.colors.onSuccess
                )
            } else {
                // Clears the filter
                TextButton(onClick = { onEndedClick(null) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_cycle2),
                        contentDescription = null
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Each preset button toggles. With activePeriod already All, a tap sends null and clears
        // the filter; otherwise it sends All and replaces whatever period was set, since only one
        // period is held at a time. Selection uses an `is` check, so it matches any instance of
        // the type.
        LabeledIconButton(
            text = stringResource(R.string.label_all),
            selected = activePeriod is TaskSearchEndedFilter.All,
            onClick = {
                onEndedClick(if (activePeriod is TaskSearchEndedFilter.All) null else TaskSearchEndedFilter.All)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.label_ongoing),
            selected = activePeriod is TaskSearchEndedFilter.Ongoing,
            onClick = {
                onEndedClick(if (activePeriod is TaskSearchEndedFilter.Ongoing) null else TaskSearchEndedFilter.Ongoing)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.label_upcoming),
            selected = activePeriod is TaskSearchEndedFilter.Upcoming,
            onClick = {
                onEndedClick(if (activePeriod is TaskSearchEndedFilter.Upcoming) null else TaskSearchEndedFilter.Upcoming)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.label_past),
            selected = activePeriod is TaskSearchEndedFilter.Past,
            onClick = {
                onEndedClick(if (activePeriod is TaskSearchEndedFilter.Past) null else TaskSearchEndedFilter.Past)
            }
        )
        val context = LocalContext.current
        // Local dialog flag held with remember rather than rememberSaveable, so an open date
        // picker closes on a configuration change. It is separate from the flag of the same name
        // in startedFilter.
        var hasDateRange by remember { mutableStateOf(false) }
        // Unlike the presets, tapping Custom never clears the filter. It only flips the dialog
        // flag, so an existing custom range stays until another option or the reset button
        // replaces it.
        LabeledIconButton(
            text = stringResource(R.string.label_custom),
            selected = activePeriod is TaskSearchEndedFilter.Custom,
            onClick = { hasDateRange = !hasDateRange }
        )
        if (hasDateRange) {
            // Every outcome lowers the flag so the dialog leaves composition. Confirm sends a new
            // Custom range with the picked dates. When the picker reports a span longer than
            // maxDays, the dialog closes and a short toast appears without changing the filter.
            // Dismiss just closes it.
            DateRangePickerDialog(
                onConfirm = { startDate, endDate ->
                    onEndedClick(TaskSearchEndedFilter.Custom(startDate, endDate))
                    hasDateRange = false
                },
                onMaxRangeExceeded = {
                    hasDateRange = false
                    Toast.makeText(context, R.string.label_date_range_too_long, Toast.LENGTH_SHORT).show()
                },
                onDismiss = { hasDateRange = false },
                title = R.string.label_select_a_date_range,
                maxDays = 30
            )
        }
    }
}

/**
 * Emits the chip row inside labelHeader's horizontally scrolling Row, which is why it is a
 * RowScope extension; each chip adds 8.dp of start padding as spacing. Chip titles come from the
 * current filter values and fall back to the section label when a filter is null, and selected is
 * true whenever that filter is non-null. The click lambdas carry no value, so the caller decides
 * what a tap does.
 */
@Composable
fun RowScope.filterOptions(
    options: ImmutableList<*>,
    typeState: TaskSearchStatusFilter?,
    visibilityState: TaskSearchTypeFilter?,
    statusState: TaskSearchStartedFilter?,
    enabled: Boolean,
    activePeriod: TaskSearchEndedFilter?,
    endedEnabled: Boolean,
    activePeriodItem: ActivePeriodItem?,
    onOptionClick: () -> Unit,
    onTypeClick: () -> Unit,
    onVisibilityClick: () -> Unit,
    onStatusClick: () -> Unit,
    onEndedClick: () -> Unit,
    onActivePeriodClick: () -> Unit
) {
    // typeState holds a TaskSearchStatusFilter (the caller passes searchState.statusFilter).
    // Anything other than Ready or Busy, including null, shows the generic status label.
    val typeTitle = when (typeState) {
        is TaskSearchStatusFilter.Ready -> stringResource(R.string.label_ready)
        is TaskSearchStatusFilter.Busy -> stringResource(R.string.label_busy)
        else -> stringResource(R.string.label_status)
    }
    // count is passed as 0 on every single-value chip; only the select-all chip at the end passes
    // a real count.
    filterChip(
        title = typeTitle,
        modifier = Modifier.padding(start = 8.dp),
        count = 0,
        selected = typeState != null,
        enabled = false,
        showDropdownIcon = true,
        onClick = { onTypeClick() }
    )
    val visibilityTitle = when (visibilityState) {
        is TaskSearchTypeFilter.Visible -> stringResource(R.string.public_visible)
        is TaskSearchTypeFilter.Hidden -> stringResource(R.string.public_hidden)
        else -> stringResource(R.string.label_type)
    }
    filterChip(
        title = visibilityTitle,
        modifier = Modifier.padding(start = 8.dp),
        count = 0,
        selected = visibilityState != null,
        enabled = false,
        showDropdownIcon = true,
        onClick = { onVisibilityClick() }
    )
    // statusState carries the started filter. For a Range, each null bound becomes an empty string
    // before formatting, so a range with only a start renders with a blank end slot in
    // label_start_end_date.
    val statusTitle = when (statusState) {
        is TaskSearchStartedFilter.Ready -> stringResource(R.string.label_started_ready)
        is TaskSearchStartedFilter.Busy -> stringResource(R.string.label_started_busy)
        is TaskSearchStartedFilter.Failed -> stringResource(R.string.label_failed)
        is TaskSearchStartedFilter.Empty -> stringResource(R.string.label_empty)
        is TaskSearchStartedFilter.Range -> {
            val start = statusState.start?.let {
                formatDate(toLocalDateTime(it))
            } ?: ""
            val end = statusState.end?.let {
                formatDate(toLocalDateTime(it))
            } ?: ""
            stringResource(R.string.label_start_end_date, start, end)
        }
        else -> stringResource(R.string.label_started)
    }
    // Like the ended chip, this chip takes its enabled flag from the caller, here
    // searchState.startedFilterLocked.
    filterChip(
        title = statusTitle,
        modifier = Modifier.padding(start = 8.dp),
        count = 0,
        selected = statusState != null,
        enabled = enabled,
        showDropdownIcon = true,
        onClick = { onStatusClick() }
    )
    // The ended-period chip is left out of the row entirely while the status filter is Ready; with
    // Busy or null it is shown. Custom titles are formatted like the started Range, with null
    // bounds shown as empty strings.
    if (typeState !is TaskSearchStatusFilter.Ready) {
        val activePeriodTitle = when (activePeriod) {
            is TaskSearchEndedFilter.All -> stringResource(R.string.label_all)
            is TaskSearchEndedFilter.Ongoing -> stringResource(R.string.label_ongoing)
            is TaskSearchEndedFilter.Upcoming -> stringResource(R.string.label_upcoming)
            is TaskSearchEndedFilter.Past -> stringResource(R.string.label_past)
            is TaskSearchEndedFilter.Custom -> {
                val start = activePeriod.start?.let {
                    formatDate(toLocalDateTime(it))
                } ?: ""
                val end = activePeriod.end?.let {
                    formatDate(toLocalDateTime(it))
                } ?: ""
                stringResource(R.string.label_date_range, start, end)
            }
            else -> stringResource(R.string.label_choose_date_range)
        }
        // enabled follows endedEnabled, which taskSearchContent takes from
        // searchState.endedFilterLocked.
        filterChip(
            title = activePeriodTitle,
            modifier = Modifier.padding(start = 8.dp),
            count = 0,
            selected = activePeriod != null,
            enabled = endedEnabled,
            showDropdownIcon = true,
            onClick = { onEndedClick() }
        )
    }
    val nearbyTitle = stringResource(R.string.label_nearby)
    // This chip has no dropdown icon because its tap goes straight to onActivePeriodClick, which
    // taskSearchContent wires to the has-comments toggle rather than to the dialog. It is selected
    // whenever activePeriodItem is non-null.
    filterChip(
        title = nearbyTitle,
        modifier = Modifier.padding(start = 8.dp),
        count = 0,
        selected = activePeriodItem != null,
        enabled = false,
        showDropdownIcon = false,
        onClick = { onActivePeriodClick() }
    )
    val allTitle = stringResource(R.string.label_select_all)
    // options is the user-contributed list. count shows its size and selected is true for any
    // non-empty list: three entries give count 3 and a selected chip, while an empty list gives 0
    // and an unselected chip.
    filterChip(
        title = allTitle,
        modifier = Modifier.padding(start = 8.dp),
        count = options.size,
        selected = options.isNotEmpty(),
        enabled = false,
        showDropdownIcon = true,
        onClick = { onOptionClick() }
    )
}

/**
 * Renders the started section of the filter dialog with the same toggle rules as endedFilter. A
 * tap on the selected option sends null, any other option replaces the current one, and the reset
 * button is shown only when enabled is false. Its custom option produces a Range through a date
 * picker with maxDays set to 30.
 */
@Composable
fun startedFilter(
    statusState: TaskSearchStartedFilter?,
    enabled: Boolean,
    onStartedClick: (TaskSearchStartedFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Section title
            Text(
                text = stringResource(R.string.label_started),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5
            )
            Spacer(modifier = Modifier.weight(1f))
            // enabled is searchState.startedFilterLocked, passed in by taskSearchContent.
            if (enabled) {
                Text(
                    text = stringResource(R.string.label_refreshing).uppercase(),
                    color = MaterialTheme.colors.onSuccess
                )
            } else {
                // Clears the filter
                TextButton(onClick = { onStartedClick(null) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_cycle2),
                        contentDescription = null
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Ready, Busy, Failed and Empty are matched with `is`, so a tap on whichever is currently
        // selected clears the filter by sending null.
        LabeledIconButton(
            text = stringResource(R.string.label_started_ready),
            selected = statusState is TaskSearchStartedFilter.Ready,
            onClick = {
                onStartedClick(if (statusState is TaskSearchStartedFilter.Ready) null else TaskSearchStartedFilter.Ready)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.label_started_busy),
            selected = statusState is TaskSearchStartedFilter.Busy,
            onClick = {
                onStartedClick(if (statusState is TaskSearchStartedFilter.Busy) null else TaskSearchStartedFilter.Busy)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.label_failed),
            selected = statusState is TaskSearchStartedFilter.Failed,
            onClick = {
                onStartedClick(if (statusState is TaskSearchStartedFilter.Failed) null else TaskSearchStartedFilter.Failed)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.label_empty),
            selected = statusState is TaskSearchStartedFilter.Empty,
            onClick = {
                onStartedClick(if (statusState is TaskSearchStartedFilter.Empty) null else TaskSearchStartedFilter.Empty)
            }
        )
        val context = LocalContext.current
        // Held with remember, so an open picker closes on a configuration change.
        var hasDateRange by remember { mutableStateOf(false) }
        // As in endedFilter, the custom button only opens or closes the picker and never sends
        // null. A set Range is cleared only through the reset button or by choosing another
        // option.
        LabeledIconButton(
            text = stringResource(R.string.label_started_custom),
            selected = statusState is TaskSearchStartedFilter.Range,
            onClick = { hasDateRange = !hasDateRange }
        )
        if (hasDateRange) {
            // Confirm sends Range(startDate, endDate) and closes the dialog. A span the picker
            // reports as over 30 days closes the dialog with a toast and leaves the filter
            // unchanged.
            DateRangePickerDialog(
                onConfirm = { startDate, endDate ->
                    onStartedClick(TaskSearchStartedFilter.Range(startDate, endDate))
                    hasDateRange = false
                },
                onMaxRangeExceeded = {
                    hasDateRange = false
                    Toast.makeText(context, R.string.label_date_range_too_long, Toast.LENGTH_SHORT).show()
                },
                onDismiss = { hasDateRange = false },
                title = R.string.label_select_a_date_range,
                maxDays = 30
            )
        }
    }
}

/**
 * Status section of the filter dialog. Unlike the started and ended sections it takes no enabled
 * flag, so its reset button is always present. It compares options with == instead of `is`, so
 * selection depends on the equality of TaskSearchStatusFilter values.
 */
@Composable
fun statusFilter(
    statusState: TaskSearchStatusFilter?,
    onStatusClick: (TaskSearchStatusFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Section title
            Text(
                text = stringResource(R.string.label_status),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5
            )
            Spacer(modifier = Modifier.weight(1f))
            // Clears the filter
            TextButton(onClick = { onStatusClick(null) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_cycle2),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // With statusState equal to Ready, this tap sends null; with Busy or null it sends Ready.
        // This choice also drives filterOptions, which hides the ended-period chip while Ready is
        // set.
        LabeledIconButton(
            text = stringResource(R.string.label_ready),
            selected = statusState == TaskSearchStatusFilter.Ready,
            onClick = {
                onStatusClick(if (statusState == TaskSearchStatusFilter.Ready) null else TaskSearchStatusFilter.Ready)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.label_busy),
            selected = statusState == TaskSearchStatusFilter.Busy,
            onClick = {
                onStatusClick(if (statusState == TaskSearchStatusFilter.Busy) null else TaskSearchStatusFilter.Busy)
            }
        )
    }
}

/**
 * Type section of the filter dialog, offering Visible and Hidden under the same rules as
 * statusFilter: an always-present reset button, == comparison, and a second tap on the selected
 * option clears it.
 */
@Composable
fun typeFilter(
    state: TaskSearchTypeFilter?,
    onTypeClick: (TaskSearchTypeFilter?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Section title
            Text(
                text = stringResource(R.string.label_type),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5
            )
            Spacer(modifier = Modifier.weight(1f))
            // Clears the filter
            TextButton(onClick = { onTypeClick(null) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_cycle2),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        LabeledIconButton(
            text = stringResource(R.string.public_visible),
            selected = state == TaskSearchTypeFilter.Visible,
            onClick = {
                onTypeClick(if (state == TaskSearchTypeFilter.Visible) null else TaskSearchTypeFilter.Visible)
            }
        )
        LabeledIconButton(
            text = stringResource(R.string.public_hidden),
            selected = state == TaskSearchTypeFilter.Hidden,
            onClick = {
                onTypeClick(if (state == TaskSearchTypeFilter.Hidden) null else TaskSearchTypeFilter.Hidden)
            }
        )
    }
}

/**
 * Binds TaskSearchState to the stateless content. It collects five flows and passes the state's
 * update methods as callbacks, while the navigation lambdas come from the caller.
 */
@Composable
fun taskSearchScreen(
    args: NavigationArgs.TaskSearchArgs,
    navigateBack: () -> Unit,
    navigateToTaskDetails: (String) -> Unit,
    navigateToUserSelection: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
    state: TaskSearchState
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // triggers recomposition on each new value.
    val query by state.searchQuery.collectAsStateWithLifecycle()
    val searchState by state.search.collectAsStateWithLifecycle()
    val filters by state.filters.collectAsStateWithLifecycle()
    val options by state.options.collectAsStateWithLifecycle()
    val categories by state.categories.collectAsStateWithLifecycle()
    // options and categories are copied into Guava ImmutableList on every recomposition. copyOf
    // throws a NullPointerException if either list holds a null element.
    taskSearchContent(
        theme = state.settings.getTheme(),
        query = query,
        onQueryChanged = state::updateSearchQuery,
        searchState = searchState,
        state = filters,
        options = ImmutableList.copyOf(options),
        categories = ImmutableList.copyOf(categories),
        onUpdateSortOrder = state::updateSortOrder,
        onUpdateStatusFilter = state::setStatusFilter,
        onUpdateTypeFilter = state::setTypeFilter,
        onUpdateStartedFilter = state::setStartedFilter,
        onUpdateEndedFilter = state::setEndedFilter,
        onToggleHasCommentsFilter = state::toggleHasCommentsFilter,
        onRetry = state::retry,
        onLoadMore = state::loadMore,
        onBackClick = navigateBack,
        onTaskClick = navigateToTaskDetails,
        onEditUserContributedFilter = navigateToUserSelection,
        modifier = modifier
    )
}

/**
 * Lays out the search screen from parameters alone, with every change leaving through a callback;
 * the only state it owns is one visibility flag per dialog. The header's chips open the filter
 * dialog or trigger actions, the title row opens the sort dialog, and the results fill the
 * scaffold body, padded by the scaffold's insets.
 */
@Composable
fun taskSearchContent(
    theme: Theme,
    query: String,
    onQueryChanged: (String) -> Unit,
    searchState: SearchState,
    state: TaskSearchFiltersState,
    options: ImmutableList<*>,
    categories: ImmutableList<*>,
    onUpdateSortOrder: (SearchSortOrder) -> Unit,
    onUpdateStatusFilter: (TaskSearchStatusFilter?) -> Unit,
    onUpdateTypeFilter: (TaskSearchTypeFilter?) -> Unit,
    onUpdateStartedFilter: (TaskSearchStartedFilter?) -> Unit,
    onUpdateEndedFilter: (TaskSearchEndedFilter?) -> Unit,
    onToggleHasCommentsFilter: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onBackClick: () -> Unit,
    onTaskClick: (String) -> Unit,
    onEditUserContributedFilter: (List<String>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Held with remember, so the sort dialog closes on a configuration change. The filter dialog
    // flag below survives one through rememberSaveable.
    var showSortOrderSheet by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Survives configuration changes
    var showFilterSheet by rememberSaveable { mutableStateOf(false) }
    Scaffold(
        modifier = modifier.screenInsets(),
        topBar = {
            labelHeader(
                title = stringResource(searchState.sortOrder.titleRes),
                count = state.totalCount,
                query = query,
                onQueryChanged = onQueryChanged,
                onBackClick = {
                    keyboardController?.hide()
                    onBackClick()
                },
                onTitleClick = { showSortOrderSheet = true }
            ) {
                // Mapping from search state to chip parameters: typeState gets the status filter,
                // visibilityState the type filter, statusState the started filter, activePeriod
                // the ended filter and activePeriodItem the has-comments filter. The four dropdown
                // chips all open the same filter dialog, and the select-all chip forwards the
                // current user-contributed list to navigation.
                filterOptions(
                    options = searchState.userContributedFilter,
                    typeState = searchState.statusFilter,
                    visibilityState = searchState.typeFilter,
                    statusState = searchState.startedFilter,
                    enabled = searchState.startedFilterLocked,
                    activePeriod = searchState.endedFilter,
                    endedEnabled = searchState.endedFilterLocked,
                    activePeriodItem = searchState.hasCommentsFilter,
                    onOptionClick = { onEditUserContributedFilter(searchState.userContributedFilter) },
                    onTypeClick = { showFilterSheet = true },
                    onVisibilityClick = { showFilterSheet = true },
                    onStatusClick = { showFilterSheet = true },
                    onEndedClick = { showFilterSheet = true },
                    onActivePeriodClick = onToggleHasCommentsFilter
                )
            }
        },
        content = { scaffoldPadding ->
            TaskSearchResults(
                state = state,
                options = options,
                categories = categories,
                theme = theme,
                onTaskClick = onTaskClick,
                onLoadMore = onLoadMore,
                onRetry = onRetry,
                modifier = Modifier.padding(scaffoldPadding)
            )
            if (showSortOrderSheet) {
                // One button per SearchSortOrder entry, marked when it equals the current order. A
                // tap reports the order and closes the dialog in the same click, while dismissing
                // outside leaves the order unchanged.
                Dialog(onDismissRequest = { showSortOrderSheet = false }) {
                    Surface {
                        Column {
                            SearchSortOrder.entries.forEach { sortOrder ->
                                LabeledIconButton(
                                    text = stringResource(sortOrder.titleRes),
                                    selected = searchState.sortOrder == sortOrder,
                                    onClick = {
                                        onUpdateSortOrder(sortOrder)
                                        showSortOrderSheet = false
                                    }
                                )
                            }
                        }
                    }
                }
            }
            if (showFilterSheet) {
                // The filter dialog stays open after each choice, so several filters can be set in
                // one visit; it closes only on dismiss. Its Column scrolls vertically so sections
                // past the dialog's height stay reachable.
                Dialog(onDismissRequest = { showFilterSheet = false }) {
                    Surface {
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            statusFilter(
                                statusState = searchState.statusFilter,
                                onStatusClick = onUpdateStatusFilter
                            )
                            typeFilter(
                                state = searchState.typeFilter,
                                onTypeClick = onUpdateTypeFilter
                            )
                            startedFilter(
                                statusState = searchState.startedFilter,
                                enabled = searchState.startedFilterLocked,
                                onStartedClick = onUpdateStartedFilter
                            )
                            // The locked flags feed each section's enabled parameter, which swaps
                            // its reset button for a refreshing label.
                            endedFilter(
                                activePeriod = searchState.endedFilter,
                                enabled = searchState.endedFilterLocked,
                                onEndedClick = onUpdateEndedFilter
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Header stack used as the scaffold's top bar. From top to bottom it holds an app bar with a back
 * button, a search bar, a clickable row with the sort title and result count, the caller's filter
 * chips in a horizontal scroll, and a closing divider. Apart from the chip row's scroll position,
 * it remembers nothing itself.
 */
@Composable
fun labelHeader(
    title: String,
    count: Int,
    query: String,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onTitleClick: () -> Unit,
    filters: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Header
        TopAppBar(
            title = { Text(text = stringResource(R.string.label_search)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp
        )
        // background comes before padding, so the padded margin is painted with the surface color
        // too.
        SearchBar(
            query = query,
            onQueryChange = onQueryChanged,
            placeholder = stringResource(R.string.label_search_tasks),
            modifier = Modifier
                .background(MaterialTheme.colors.surface, RectangleShape)
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
        )

        // Title row with result count
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RectangleShape)
                .clickable(onClick = onTitleClick)
                .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 14.dp square icon. Its row applies clickable before padding, so the whole
            // padded row, not just its content, opens the sort dialog.
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 3.dp)
                    .height(14.dp)
                    .width(14.dp),
                tint = MaterialTheme.colors.onBackground
            )
            Text(
                text = title,
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.onSurface
            )
            Spacer(modifier = Modifier.weight(1f))
            // pluralStringResource uses count both to pick the plural form and as the format
            // argument. In English, 1 takes the singular form, while 0 or 12 take the plural form,
            // each with the number filled in.
            Text(
                text = pluralStringResource(R.plurals.label_job_search_count, count, count),
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.onSurface
            )
        }

        // Filter chips
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RectangleShape)
                .horizontalScroll(rememberScrollState())
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // filters runs in this Row's scope, which is why filterOptions is a RowScope
            // extension. horizontalScroll comes before padding, so the padding scrolls along with
            // the chips.
            filters()
        }
        Divider()
    }
}
