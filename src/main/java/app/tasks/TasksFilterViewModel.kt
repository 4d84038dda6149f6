/*
 * Gives the filter screen its navigation args, preferences and a cached stream of paged tasks for
 * the chosen filter, and logs a screen view when created.
 */
package app.tasks

import analytics.NetworkMonitor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.prefs.AppPreferences
import app.search.ui.ActionHandler
import kotlinx.coroutines.flow.flowOn
import net.cylerel.app.core.navigation.NavigationArgs.TasksFilterArgs
import kotlinx.coroutines.Dispatchers
import tasksdata.TaskItemsFlow
import tasksdata.TaskRepository

class TasksFilterViewModel(
    val args: TasksFilterArgs,
    taskRepository: TaskRepository,
    val preferences: AppPreferences,
    analytics: NetworkMonitor,
) : ViewModel() {

    /**
     * Pages of 5 with placeholders off. flowOn moves upstream loading to Dispatchers.IO. cachedIn keeps
     * loaded pages until the ViewModel is cleared.
     */
    val tasks = TaskItemsFlow(
        Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false),
            pagingSourceFactory = ActionHandler(8, args.filter, taskRepository),
        ).flow,
        taskRepository,
    ).flowOn(Dispatchers.IO).cachedIn(viewModelScope)

    /**
     * Runs once per instance, so recompositions of the route that reuse this view model do not log
     * the screen again.
     */
    init {
        analytics.logScreen("screen_task_stat_filter")
    }
}
