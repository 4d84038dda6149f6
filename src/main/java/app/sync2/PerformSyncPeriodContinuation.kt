/*
 * Runs one page of a period search by handing the whole decoded params object and the operation's
 * page to periodSyncService, then records the outcome.
 */
package app.sync2

import app.network.api.MoshiJson
import app.sync.dao.SyncOperationEntity
import net.cylerel.app.core.network.model.period.PeriodSearchParamsApiModel

suspend fun SyncOperationProcess.performSyncPeriod(syncOperation: SyncOperationEntity)
{
    val params = MoshiJson.fromJson<PeriodSearchParamsApiModel>(syncOperation.params!!)!!

    val result = periodSyncService.syncPeriodSearch(
        syncOperation.identifier,
        syncOperation.page,
        params
    )
    // A null pageSize in params is passed on as 0.
    handleSyncResult(syncOperation, syncOperation.identifier, result.status, syncOperation.page, params.pageSize ?: 0, result.totalSize)
}
