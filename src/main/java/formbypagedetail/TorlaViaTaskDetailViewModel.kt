package formbypagedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.ui.TorlaViaViewState
import app.monitor.db.CommentDao
import app.tasks.timeline.TaskTimelineItem
import app.torlavia.ReplyEntry
import app.torlavia.TaskDetailsModel
import app.torlavia.TimelineSwitchMapper
import app.torlavia.TorlaViaProgressUseCase
import app.torlavia.TorlaViaTaskDetailsModel
import app.torlavia.TorlaViaTaskLoader
import app.torlavia.mapWithUser
import app.torlavia.progressFor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The details of a task (TorlaViaTaskDetailsDestination, and the other kinds through their
 * subclasses) as the first commit's loaders give them: TorlaViaTaskLoader resolves the period (0
 * stands for the monitor's latest), fetches it from the server when the device lacks it and
 * combines period and monitor into the details; then the period's progress (each form page with
 * its report, TorlaViaProgressUseCase), timeline (TimelineSwitchMapper) and media (the reports'
 * photos, MediaUserMapper) and its comment count. The tabs (progress, timeline, media) are the
 * state's selection flags, set by app.forms.ui's Select*Action.
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class TorlaViaTaskDetailViewModel(
    private val args: NavigationArgs.TaskDetailArgs,
    private val loader: TorlaViaTaskLoader,
    private val progressUseCase: TorlaViaProgressUseCase,
    commentDao: CommentDao,
) : ViewModel() {

    val viewState = MutableStateFlow(
        TorlaViaViewState(
            monitorId = args.monitorId,
            periodId = args.periodId,
            taskDetails = null,
            loading = true,
            media = emptyList(),
            progress = emptyList(),
            taskCommentCount = 0,
            timelineSelected = false,
            progressSelected = true,
            mediaSelected = false,
            timeline = emptyList(),
            hasAdminPermission = false,
        )
    )
    val state: StateFlow<TorlaViaViewState> = viewState

    init {
        viewModelScope.launch {
            loader.observeSingleFormTask(args.monitorId, args.periodId, false).collect { value ->
                val details = value as TaskDetailsModel
                val periodId = (details as? TorlaViaTaskDetailsModel)?.periodId ?: (details as ReplyEntry).periodId
                viewState.update {
                    it.copy(
                        periodId = periodId,
                        taskDetails = details,
                        loading = (details as? ReplyEntry)?.syncing ?: false,
                    )
                }
            }
        }
        val periodIds = viewState.map { it.periodId }.filter { it != 0L }.distinctUntilChanged()
        periodIds.flatMapLatest { commentDao.observeCommentCount(it) }
            .onEach { count -> viewState.update { it.copy(taskCommentCount = count ?: 0) } }
            .launchIn(viewModelScope)
        periodIds.flatMapLatest { periodId ->
            progressUseCase.observePeriodById(periodId).distinctUntilChanged().flatMapLatest { progressUseCase.progressFor(it) }
        }.onEach { progress -> viewState.update { it.copy(progress = progress) } }.launchIn(viewModelScope)
        periodIds.flatMapLatest { periodId -> timeline(periodId) }
            .onEach { timeline -> viewState.update { it.copy(timeline = timeline) } }
            .launchIn(viewModelScope)
        periodIds.flatMapLatest { loader.formReportDao.getPhotoContents(it).mapWithUser(loader) }
            .onEach { media -> viewState.update { it.copy(media = media) } }
            .launchIn(viewModelScope)
    }

    @Suppress("UNCHECKED_CAST")
    private fun timeline(periodId: Long): Flow<List<TaskTimelineItem>> =
        flow<Any?> { TimelineSwitchMapper(loader).emitTimeline(this, periodId) }.map { it as List<TaskTimelineItem> }
}
