/*
 * Builds the observable detail state of one form task. It resolves a period ID, queues a server
 * sync for that period when needed, and combines the sync status, period state, mapped monitor
 * record and report dates into one flow through MediaViewerEffect. The sync is queued before the
 * combined flow is returned. When no period can be resolved, a flow of a single ReplyEntry with
 * period 0 is returned instead.
 */
package app.torlavia

import app.formreport.data.FormReportDao
import monitor.MappedMonitorFlow
import monitor.MonitorMapper
import app.monitor.db.PeriodDao
import app.network.api.MoshiJson
import app.period.PeriodHelper
import app.sync2.SyncOperationController
import app.user2.UserUseCase2
import app.util.SingletonListFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel

class TorlaViaTaskLoader @Inject constructor(
    val activityRepository: PeriodHelper,
    val periodDao: PeriodDao,
    val formReportDao: FormReportDao,
    val monitorMapper: MonitorMapper,
    val userRepository: UserUseCase2,
    val syncStatusStore: SyncOperationController,
) {
    /**
     * Example: taskId 0 for a monitor whose latest period is 42 observes period 42. taskId 0 with
     * no period returns ReplyEntry(monitorId, 0L) at once and queues nothing.
     */
    suspend fun observeSingleFormTask(
        monitorId: Long,
        taskId: Long,
        forceRefresh: Boolean,
    ): Flow<*> {
        // Without a task ID, fall back to the latest period of the monitor
        val periodId = (taskId.takeUnless { it == 0L }
            ?: periodDao.findLatestPeriodForMonitor(monitorId) as Long?
            ?: return flowOf(ReplyEntry(monitorId, 0L)))

        // Only request server data if the period is missing locally or a refresh is forced
        if (forceRefresh || !(periodDao.periodExists(periodId) as Boolean)) {
            // The same string is built again for observeSyncOperation below. Both must stay
            // identical, or the status flow would watch a different operation than the one queued
            // here.
            val operationId = "activity_single_form_$periodId"

            // Request to sync activity details
            syncStatusStore.queueSyncOperation(
                operationId = operationId,
                parameters = MoshiJson.toJson(
                    MonitorActivityParamsApiModel::class.java,
                    MonitorActivityParamsApiModel(
                        9999L,
                        SingletonListFactory.singletonList(periodId),
                    )
                ),
                delayMs = null,
            )
        }

        // combine waits until all four flows have emitted at least once. After that it re-runs
        // MediaViewerEffect with the latest values whenever any of them emits.
        return combine(
            // Observe sync task status
            flow = SyncStatusDefaulter(
                upstream = syncStatusStore
                    .observeSyncOperation(
                        identifier = "activity_single_form_$periodId",
                    ),
            ),

            // Load timeline information
            flow2 = activityRepository.periodFlow(
                periodId = periodId,
            ).distinctUntilChanged(),

            flow3 = MappedMonitorFlow(
                source = monitorMapper
                    .monitorDao
                    .observeMonitorRecord(
                        monitorId = monitorId,
                    ),
                mapper = monitorMapper,
                fallbackId = monitorId,
            ).distinctUntilChanged(),

            // Load media assets related to this timeline
            flow4 = formReportDao
                .getReportDates(
                    periodId,
                ).distinctUntilChanged(),

            // Combines the loaded data into the task details
            transform = MediaViewerEffect(
                monitorId = monitorId,
                periodId = periodId,
            )
        )
    }
}
