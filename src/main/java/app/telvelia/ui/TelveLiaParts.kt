package app.telvelia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.belnorix.BelnoRixDomainModel
import com.google.common.collect.ImmutableList
import components.FilterOption
import components.LoadingIndicator
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.SearchSortOrder
import taskitem.TaskItem

/**
 * The on-site task search's top bar (TelveLiaScreen): the sort order as its title (a tap opens the
 * sort choices), the number found, the search field and the filter chips (status, started, ended
 * open the filter sheet; comments toggles). Back hides the keyboard first.
 */
@Composable
fun TelveLiaTopBar(
    searchState: SearchState,
    state: TelveLiaUiState,
    query: String,
    onQueryUpdated: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    onBackClick: () -> Unit,
    showFilterSheet: MutableState<Boolean>,
    showSortSheet: MutableState<Boolean>,
    onToggleHasCommentsFilter: () -> Unit,
) {
    ResultCountHeader(
        label = stringResource(searchState.sortOrder.titleRes),
        count = state.total,
        query = query,
        onQueryChange = onQueryUpdated,
        onBackClick = {
            keyboardController?.hide()
            onBackClick()
        },
        onClick = { showSortSheet.value = true },
        filters = {
            FilterFields(
                tasksFilter = searchState.statusFilter,
                startedFilter = searchState.startedFilter,
                startedEnabled = searchState.startedFilterLocked,
                endedFilter = searchState.endedFilter,
                endedEnabled = searchState.endedFilterLocked,
                commentsFilter = searchState.commentsFilter,
                onStatusClick = { showFilterSheet.value = true },
                onStartedClick = { showFilterSheet.value = true },
                onEndedClick = { showFilterSheet.value = true },
                onCommentsClick = onToggleHasCommentsFilter,
            )
        },
    )
}

/**
 * The on-site task search's results (TelveLiaScreen): the tasks found ([tasks], then
 * [otherTasks]), drawn as the task list draws them, a tap handing on the task's period id; load
 * more or retry below them; a loading mark while the first results are read. Over them the sort
 * choices and the filter sheet (status, started, ended) while shown.
 */
@Composable
fun TelveLiaContent(
    contentPadding: PaddingValues,
    state: TelveLiaUiState,
    tasks: ImmutableList<*>,
    onTaskClick: (String) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    otherTasks: ImmutableList<*>,
    showSortSheet: MutableState<Boolean>,
    showFilterSheet: MutableState<Boolean>,
    searchState: SearchState,
    onUpdateSortOrder: (SearchSortOrder) -> Unit,
    onUpdateStatusFilter: (TelveLiaStatusFilter?) -> Unit,
    onUpdateStartedFilter: (TelveLiaStartedFilter?) -> Unit,
    onUpdateEndedFilter: (TelveLiaEndedFilter?) -> Unit,
) {
    val found = (tasks + otherTasks).filterIsInstance<BelnoRixDomainModel>()
    if (state.loadingInitialPage) {
        LoadingIndicator(Modifier.padding(contentPadding).padding(top = 16.dp))
    } else {
        LazyColumn(Modifier.fillMaxSize().padding(contentPadding), contentPadding = PaddingValues(top = 8.dp, bottom = 120.dp)) {
            items(found, key = { it.periodId }) { task ->
                TaskItem(task, Theme.LIGHT, { onTaskClick(it.periodId.toString()) }, null)
            }
            item {
                when {
                    state.loadingNextPage -> LoadingIndicator(Modifier.fillMaxWidth().padding(16.dp))
                    state.error -> TextButton(onClick = onRetry) { Text(stringResource(R.string.tasks_retry)) }
                    state.hasNextPage -> TextButton(onClick = onLoadMore) { Text(stringResource(R.string.task_search_load_more)) }
                }
            }
        }
    }
    if (showSortSheet.value) {
        Dialog(onDismissRequest = { showSortSheet.value = false }) {
            Surface {
                Column(Modifier.padding(24.dp)) {
                    SORT_ORDERS.forEach { order ->
                        FilterOption(text = stringResource(order.titleRes), selected = searchState.sortOrder == order, onClick = {
                            // Picking the current order closes the choices without a change.
                            if (order != searchState.sortOrder) onUpdateSortOrder(order)
                            showSortSheet.value = false
                        })
                    }
                }
            }
        }
    }
    if (showFilterSheet.value) {
        Dialog(onDismissRequest = { showFilterSheet.value = false }) {
            Surface {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    StatusFilter(searchState.statusFilter, onUpdateStatusFilter)
                    StartedFilter(searchState.startedFilter, searchState.startedFilterLocked, onUpdateStartedFilter)
                    // Open tasks have not ended yet: no ended filter for them.
                    if (searchState.statusFilter != TelveLiaStatusFilter.Open) {
                        EndedFilter(searchState.endedFilter, searchState.endedFilterLocked, onUpdateEndedFilter)
                    }
                }
            }
        }
    }
}

/** The sort orders the on-site task search offers. */
private val SORT_ORDERS = listOf(
    SearchSortOrder.DATE_STARTED_DESCENDING,
    SearchSortOrder.DATE_STARTED_ASCENDING,
    SearchSortOrder.DATE_ENDED_DESCENDING,
    SearchSortOrder.DATE_ENDED_ASCENDING,
    SearchSortOrder.MONITOR_NAME_ASCENDING,
    SearchSortOrder.MONITOR_NAME_DESCENDING,
)
