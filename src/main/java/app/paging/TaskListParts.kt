package app.paging

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.belnorix.BelnoRixDomainModel
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.DeepLink
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import taskitem.TaskItem
import tasks.TaskListViewModel.TaskListState
import tasks.TaskFeedPagingState

/** The task list's top bar: its title, the scan button (the NFC scan sheet) and task search. */
@Composable
fun TaskTopBar(onScanClick: () -> Unit, onSearchClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.tasks_title)) },
        actions = {
            IconButton(onClick = onScanClick) {
                Icon(painterResource(R.drawable.ic_scan_tag), contentDescription = stringResource(R.string.tasks_scan))
            }
            IconButton(onClick = onSearchClick) {
                Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.tasks_search))
            }
        },
    )
}

/**
 * The open/closed tabs, and above them the scheduled/smart toggles when the state shows them.
 */
@Composable
fun TaskTabsHeader(
    selectedTabIndex: Int,
    setTabIndex: (Int) -> Unit,
    state: TaskListState,
    onScheduledTasksClick: () -> Unit,
    onSmartTasksClick: () -> Unit,
) {
    if (state.showOptions) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            ToggleChip(state.isFirstOptionSelected, stringResource(R.string.tasks_option_scheduled), onScheduledTasksClick, Modifier.weight(1f))
            ToggleChip(!state.isFirstOptionSelected, stringResource(R.string.tasks_option_smart), onSmartTasksClick, Modifier.weight(1f))
        }
    }
    TabRow(selectedTabIndex = selectedTabIndex) {
        Tab(selected = selectedTabIndex == 0, onClick = { setTabIndex(0) }, text = { Text(stringResource(R.string.tasks_tab_open)) })
        Tab(selected = selectedTabIndex != 0, onClick = { setTabIndex(1) }, text = { Text(stringResource(R.string.tasks_tab_closed)) })
    }
}

/**
 * A feed's tasks, then its footer: the next page is asked for when the last task shows and the
 * server has more; a failed request shows a retry; an empty feed says so.
 */
fun LazyListScope.belnoRixItems(
    tasks: LazyPagingItems<*>,
    paging: TaskFeedPagingState,
    theme: Theme,
    onTaskClick: (Screen) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    items(count = tasks.itemCount) { index ->
        val task = tasks[index] as? BelnoRixDomainModel ?: return@items
        TaskItem(task, theme, { clicked -> clicked.detailsDestination()?.let(onTaskClick) }, null)
        if (index == tasks.itemCount - 1 && paging.hasNextPage) {
            LaunchedEffect(index) { onLoadMore() }
        }
    }
    when {
        paging.error -> item {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.tasks_error), Modifier.weight(1f), style = MaterialTheme.typography.body2)
                TextButton(onClick = onRetry) { Text(stringResource(R.string.tasks_retry)) }
            }
        }
        paging.loadingNextPage -> item { components.LoadingIndicator(Modifier.padding(16.dp)) }
        tasks.itemCount == 0 -> item {
            Text(stringResource(R.string.tasks_empty), Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.body2)
        }
    }
}

/**
 * The details screen of a task, chosen as the task links choose it (DeepLink): a sensor task opens
 * its sensor details, a form counted by assigned sensors its by-sensor details, any other form its
 * form details. Null while that destination is not in the build.
 */
fun BelnoRixDomainModel.detailsDestination(): Screen? = when {
    type == ActivityType.SENSOR_MONITOR_HISTORY_ACTIVITY -> DeepLink.NorriVelDetails(monitorId, periodId)
    strategy == MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS -> DeepLink.FormBySensorDetails(monitorId, periodId)
    else -> DeepLink.TorlaViaDetails(monitorId, periodId)
}.toDestinations().firstOrNull()
