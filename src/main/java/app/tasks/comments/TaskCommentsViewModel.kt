/*
 * Holds the comments screen's state and its data source: a TimelineState seeded from the
 * navigation args, and a lazily created paging flow of the period's comments. On creation it logs
 * a screen event and keeps showCreate matched to the comment-creation feature flag for as long as
 * viewModelScope lives.
 */
package app.tasks.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import analytics.NetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs
import taskcomments.ProfileRepository

class TaskCommentsViewModel(
    args: NavigationArgs.TaskCommentsArgs,
    private val repository: ProfileRepository,
    runtimeBehaviour: RuntimeBehaviour,
    analyticsManager: NetworkMonitor
) : ViewModel() {

    val state = MutableStateFlow(
        TimelineState(
            monitorId = args.monitorId,
            periodId = args.periodId,
            showCreate = false,
            translationEnabled = emptyList()
        )
    )

    init {
        analyticsManager.track("screen_task_comments")

        // collectLatest acts only on the newest flag value, and update copies each value into
        // state atomically.
        viewModelScope.launch {
            runtimeBehaviour.observeFeature(AnalyticsDefaults.TASK_COMMENT_CREATION).collectLatest { enabled ->
                state.update { it.copy(showCreate = enabled) }
            }
        }
    }

    val lazyArgs = lazy {
        repository.getTaskComments(args.periodId)
    }

    fun deleteComment(id: String) {
    }

    fun toggleTranslation(id: String) {
    }
}
