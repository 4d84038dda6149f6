/*
 * Runs a period search through periodSearchSync2 using the decoded JSON filters. Neither the
 * operation's page nor any pageSize is sent.
 */
package app.sync2

import app.network.api.MoshiJson
import app.sync.dao.SyncOperationEntity
import net.cylerel.app.core.network.model.period.PeriodSearchParamsApiModel

suspend fun SyncOperationProcess.performSyncPeriodAlt(syncOperation: SyncOperationEntity)
{
    val params = MoshiJson.fromJson<PeriodSearchParamsApiModel>(syncOperation.params!!)!!

    val result = periodSearchSync2.syncPeriodSearch(
        syncOperation.identifier,
        params.includeAll,
        params.periodIds,
        params.name,
        params.statuses,
        params.categories,
        params.excludeCategories,
        params.userIds,
        params.createDateStart,
        params.createDateEnd,
        params.updatedDateStart,
        params.updatedDateEnd,
        params.includeArchived,
        params.activityStatus
    )
    // Passing 0 for both pageSize and totalSize makes the next-page check 0 < 0 false, so this
    // sync never queues a further page.
    handleSyncResult(syncOperation, syncOperation.identifier, result.status, syncOperation.page, 0, 0)
}
