package formbypagedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.ui.TorlaViaViewState
import app.monitor.dao3.MonitorDao
import app.monitor.db.CommentDao
import app.monitor.db.PeriodDao
import app.period.PeriodModelHelper
import app.period.PeriodSummary
import app.torlavia.TorlaViaTaskDetailsModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The details of a form task filled page by page (TorlaViaTaskDetailsDestination): its monitor and
 * period as the database holds them (the task feeds keep both), with the period's comment count.
 * A period id of 0 (a link to the monitor's task) stands for the monitor's latest period. The
 * form's pages come with the period's reports on each.
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class TorlaViaTaskDetailViewModel(
    private val args: NavigationArgs.TaskDetailArgs,
    periodHelper: PeriodModelHelper,
    periodDao: PeriodDao,
    monitorDao: MonitorDao,
    commentDao: CommentDao,
    formPageProgress: FormPageProgress,
) : ViewModel() {

    private val _state = MutableStateFlow(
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
    val state: StateFlow<TorlaViaViewState> = _state

    init {
        viewModelScope.launch {
            val periodId = args.periodId.takeUnless { it == 0L }
                ?: periodDao.findLatestPeriodForMonitor(args.monitorId) as Long?
            if (periodId == null) {
                _state.update { it.copy(loading = false) }
                return@launch
            }
            combine(
                periodHelper.periodFlow(periodId),
                monitorDao.observeById(args.monitorId),
                commentDao.observeCommentCount(periodId),
            ) { period, monitor, comments ->
                // A period or monitor the database does not hold (a RestrictedPeriod, no row) leaves
                // the details empty.
                val details = (period as? PeriodSummary)?.takeIf { monitor != null }?.let {
                    TorlaViaTaskDetailsModel(
                        monitorId = args.monitorId,
                        periodId = periodId,
                        formId = it.formId,
                        period = it,
                        chartConfig = null,
                        monitorName = monitor.name,
                        monitorRepeat = monitor.repeat,
                        monitorType = monitor.type,
                    )
                }
                _state.update {
                    it.copy(periodId = periodId, taskDetails = details, loading = false, taskCommentCount = comments ?: 0)
                }
            }.collect {}
        }
    }

    /** The form's pages with the period's reports on each (the progress of a form task). */
    val pages: StateFlow<List<FormPageProgress.Page>> = state
        .map { details -> (details.taskDetails as? TorlaViaTaskDetailsModel)?.let { it.formId to it.periodId } }
        .distinctUntilChanged()
        .flatMapLatest { ids -> ids?.let { formPageProgress.observePages(it.first, it.second) } ?: flowOf(emptyList()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
