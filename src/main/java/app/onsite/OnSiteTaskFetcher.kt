/*
 * Resolves a monitor period, may queue a backend sync for it, and returns a flow of on-site
 * section states. fetchOnSiteTask first picks the period: the one given, or the latest stored one.
 * If no period is found it returns a single empty state. It queues a sync, keyed by the prefix
 * plus the period id, when a reply is forced or the period is not stored locally. It then merges
 * that sync's status with three DAO observations and rebuilds the section through
 * buildOnSiteSection on every change.
 */
package app.onsite

import app.network.api.MoshiJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel
import app.monitor.db.PeriodDao
import app.monitor.dao4.OnSiteDao
import app.sync2.SyncOperationController

/**
 * Loads the on-site task section of a monitor period and keeps it in sync with the backend.
 */
class OnSiteTaskFetcher(
    private val periodDao: PeriodDao,
    val onSiteDao: OnSiteDao,
    private val syncOperationController: SyncOperationController
) {
    companion object {
        /**
         * Queueing and observing both build the key from this prefix, so the two must stay
         * identical or the observed status would belong to no queued operation.
         */
        const val ACTIVITY_PREFIX = "activity_single_onSite_"
    }

    suspend fun fetchOnSiteTask(
        monitorId: Long,
        periodId: Long,
        reply: Boolean
    ): Flow<OnSiteSectionState> {
        // A period id of 0 selects the latest period of the monitor
        val internalPeriodId: Long? = if (periodId != 0L) {
            periodId
        } else {
            periodDao.findLatestPeriodForMonitor(monitorId) as Long?
        }
        if (internalPeriodId == null) {
            // With no period, no sync is queued and the caller gets a flow that emits one empty
            // state and completes.
            return flowOf(OnSiteEmptyState)
        }

        // Queue a sync when it is forced or when the period is not stored yet.
        val activityIsNotReady = reply || !(periodDao.periodExists(internalPeriodId) as Boolean)
        if (activityIsNotReady) {
            val payload = MoshiJson.toJson(
                MonitorActivityParamsApiModel::class.java,
                MonitorActivityParamsApiModel(9999L, listOf(internalPeriodId))
            )
            // For example, period 42 gives the key activity_single_onSite_42, the same string
            // observed below.
            val operationKey = "$ACTIVITY_PREFIX$internalPeriodId"
            syncOperationController.queueSyncOperation(
                identifier = operationKey,
                paramsId = payload
            )
        }

        val activityFlow = SummaryFlow(syncOperationController.observeSyncOperation("$ACTIVITY_PREFIX$internalPeriodId"))
        val taskFlow = activityFlow.map { it.status }
        // combine emits only after all four flows have emitted once, then rebuilds on any later
        // emission; distinctUntilChanged stops repeated equal DAO values from causing rebuilds.
        return combine(
            taskFlow,
            onSiteDao.observeEntry(monitorId, internalPeriodId).distinctUntilChanged(),
            onSiteDao.observeEntries(monitorId).distinctUntilChanged(),
            onSiteDao.observeSensors(internalPeriodId).distinctUntilChanged()
        ) { syncStatus, entry, entries, sensors ->
            buildOnSiteSection(monitorId, internalPeriodId, syncStatus, entry, entries, sensors)
        }
    }
}
