package formbypagedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.ui.TorlaViaViewState
import app.monitor.dao3.MonitorDao
import app.monitor.db.CommentDao
import app.period.PeriodModelHelper
import app.period.PeriodSummary
import app.torlavia.TorlaViaTaskDetailsModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The details of a form task filled page by page (TorlaViaTaskDetailsDestination): its monitor and
 * period as the database holds them (the task feeds keep both), with the period's comment count.
 */
open class TorlaViaTaskDetailViewModel(
    private val args: NavigationArgs.TaskDetailArgs,
    periodHelper: PeriodModelHelper,
    monitorDao: MonitorDao,
    commentDao: CommentDao,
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
        combine(
            periodHelper.periodFlow(args.periodId),
            monitorDao.observeById(args.monitorId),
            commentDao.observeCommentCount(args.periodId),
        ) { period, monitor, comments ->
            // A period or monitor the database does not hold (a RestrictedPeriod, no row) leaves the
            // details empty.
            val details = (period as? PeriodSummary)?.takeIf { monitor != null }?.let {
                TorlaViaTaskDetailsModel(
                    monitorId = args.monitorId,
                    periodId = args.periodId,
                    formId = it.formId,
                    period = it,
                    chartConfig = null,
                    monitorName = monitor.name,
                    monitorRepeat = monitor.repeat,
                    monitorType = monitor.type,
                )
            }
            _state.update { it.copy(taskDetails = details, loading = false, taskCommentCount = comments ?: 0) }
        }.launchIn(viewModelScope)
    }

}
