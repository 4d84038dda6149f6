// Renamed names (not project code) of the form task's loader (app/torlavia, see stubs/NAMES.md):
// TorlaViaTaskUseCase is the loader TorlaViaTaskLoader itself (its timeline,
// media and activity repositories); mapWithUser is MediaUserMapper; the loader's calls under the
// names of another version (operationId, parameters, observeMonitorRecord) hand on to the
// built SyncOperationController and MonitorDao.
package app.torlavia

import app.formreport.data.ReportPhoto
import app.monitor.dao3.MonitorDao
import app.monitor.dao3.MonitorRecord
import app.sync2.SyncOperationController
import kotlinx.coroutines.flow.Flow


typealias TorlaViaTaskUseCase = TorlaViaTaskLoader

fun Flow<List<ReportPhoto>>.mapWithUser(loader: TorlaViaTaskLoader) = MediaUserMapper(this, loader)

fun MonitorDao.observeMonitorRecord(monitorId: Long): Flow<MonitorRecord?> = observeById(monitorId)

/** The loader's [delayMs] is always null: the operation is queued to run at once. */
suspend fun SyncOperationController.queueSyncOperation(operationId: String, parameters: String, @Suppress("UNUSED_PARAMETER") delayMs: Long?) =
    queueSyncOperation(identifier = operationId, paramsId = parameters)
