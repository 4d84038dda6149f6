/*
 * Syncs sensor monitor activity by fetching SENSOR_MONITOR data for the stored periodIds and
 * recording the resulting status.
 */
package app.sync2

import app.network.api.MoshiJson
import app.sync.dao.SyncOperationEntity
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel

suspend fun SyncOperationProcess.performSyncSensorMonitor(syncOperation: SyncOperationEntity)
{
    // Both !! throw if params is null or the JSON decodes to null.
    val params = MoshiJson.fromJson<MonitorActivityParamsApiModel>(syncOperation.params!!)!!

    val result = monitorActivityService.fetchMonitorActivity(MonitorType.SENSOR_MONITOR, params.periodIds)
    // Zero pageSize and totalSize make the next-page check 0 < 0 false, so nothing more is queued.
    handleSyncResult(syncOperation, syncOperation.identifier, result.status, syncOperation.page, 0, 0)
}
