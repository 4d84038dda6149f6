package app.torlavia

import app.period.PeriodState
import app.period.PeriodSummary
import app.sync2.SyncOperationDomainModel
import java.util.Date
import monitor.ActivePeriodItem
import monitor.MonitorSummary
import net.cylerel.app.core.enums.SyncOperationStatus

/**
 * TorlaViaTaskLoader's transform: the sync status of the period's fetch, the period, the monitor
 * and the dates of the period's reports make the task's details. A period or monitor the device
 * does not hold (yet) gives a [ReplyEntry], syncing while the fetch is pending or queued.
 */
class MediaViewerEffect(
    private val monitorId: Long,
    private val periodId: Long,
) : suspend (SyncOperationDomainModel, PeriodState, ActivePeriodItem, List<Date>) -> TaskDetailsModel {

    override suspend fun invoke(
        status: SyncOperationDomainModel,
        period: PeriodState,
        monitor: ActivePeriodItem,
        @Suppress("UNUSED_PARAMETER") reportDates: List<Date>,
    ): TaskDetailsModel =
        if (period is PeriodSummary && monitor is MonitorSummary) {
            TorlaViaTaskDetailsModel(
                monitorId = monitorId,
                periodId = periodId,
                formId = period.formId,
                period = period,
                chartConfig = null,
                monitorName = monitor.name,
                monitorRepeat = monitor.repeat,
                monitorType = monitor.type,
            )
        } else {
            ReplyEntry(monitorId, periodId, status.status == SyncOperationStatus.PENDING || status.status == SyncOperationStatus.QUEUED)
        }
}
