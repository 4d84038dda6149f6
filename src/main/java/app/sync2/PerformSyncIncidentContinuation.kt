/*
 * Runs one page of an incident search sync. The stored JSON params are decoded and passed field by
 * field, with the operation's page, to incidentSyncService. The result's status and totalSize then
 * go to handleSyncResult, which can queue the following page.
 */
package app.sync2

import app.network.api.MoshiJson
import app.sync.dao.SyncOperationEntity
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchParamsApiModel

suspend fun SyncOperationProcess.performSyncIncident(syncOperation: SyncOperationEntity)
{
    val params = MoshiJson.fromJson<IncidentSearchParamsApiModel>(syncOperation.params!!)!!

    val result = incidentSyncService.syncIncidentSearch(
        syncOperation.identifier,
        syncOperation.page,
        params.pageSize,
        params.sortingFields,
        params.id,
        params.name,
        params.statuses,
        params.priority,
        params.categories,
        params.excludeCategories,
        params.taggedUserIds,
        params.taggedGroupIds,
        params.createdByUserIds,
        params.updatedByUserIds,
        params.createDateStart,
        params.createDateEnd,
        params.hasVideoContent,
        params.hasImageContent
    )

    // params.pageSize sets the next-page check, so a result that fills fewer than totalSize rows
    // leads to another page.
    handleSyncResult(syncOperation, syncOperation.identifier, result.status, syncOperation.page, params.pageSize, result.totalSize)
}
