/*
 * Every 10 seconds while the scope stays active, it checks dao.insertPeriodsBatch and, if that
 * returns true, handles three kinds in turn: form, sensor, then onsite. For each kind that
 * dao.insertPeriods returns operations for, it parses each operation's params as a Long period id
 * and queues one combined operation through the controller, keyed by those ids. It then calls
 * dao.deleteActivities on every source operation. The dao and controller both come from the shared
 * SyncOperationProcess.
 */
package app.sync2

import app.network.api.MoshiJson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel
import timber.log.Timber

class SyncStartLoop(private val process: SyncOperationProcess) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            coroutineScope {
                val dao = process.dao
                val controller = process.controller
                Timber.d("SyncOperationProcess batch start")
                var exists = dao.insertPeriodsBatch()
                if (exists) {
                    var formSyncOperations = dao.insertPeriods("period_patch_form")
                    Timber.d("SyncOperationProcess batch formSyncOperations.size=${formSyncOperations.size}")
                    if (!formSyncOperations.isEmpty()) {
                        // Operations with null params add no id but are still deleted below, and a
                        // non-numeric params string makes toLong throw, which ends run.
                        var formPeriodIds = formSyncOperations.mapNotNull { it.params?.toLong() };
                        var body = MoshiJson.toJson<MonitorActivityParamsApiModel>(MonitorActivityParamsApiModel(9999L, formPeriodIds));
                        // The key joins the ids with underscores; e.g. ids 4 and 7 give
                        // period_batch_form_4_7, and an empty id list gives period_batch_form_.
                        controller.queueSyncOperation("period_batch_form_${formPeriodIds.joinToString("_")}", body);
                        Timber.d("SyncOperationProcess batch formPeriodIds.size=${formPeriodIds.size}")
                        // Deletion runs only after queueing, so a throw while queueing leaves the
                        // source operations in place.
                        for (operation in formSyncOperations) {
                            dao.deleteActivities(operation.id);
                        }
                    }
                    // Sensor and onsite repeat the form steps, only without the size logs.
                    var sensorSyncOperations = dao.insertPeriods("period_patch_sensor");
                    if (!sensorSyncOperations.isEmpty()) {
                        var sensorPeriodIds = sensorSyncOperations.mapNotNull { it.params?.toLong() };
                        var body = MoshiJson.toJson<MonitorActivityParamsApiModel>(MonitorActivityParamsApiModel(9999L, sensorPeriodIds));
                        controller.queueSyncOperation("period_batch_sensor_${sensorPeriodIds.joinToString("_")}", body);
                        for (operation in sensorSyncOperations) {
                            dao.deleteActivities(operation.id);
                        }
                    }
                    var onsiteSyncOperations = dao.insertPeriods("period_patch_onsite");
                    if (!onsiteSyncOperations.isEmpty()) {
                        var onsitePeriodIds = onsiteSyncOperations.mapNotNull { it.params?.toLong() };
                        var body = MoshiJson.toJson<MonitorActivityParamsApiModel>(MonitorActivityParamsApiModel(9999L, onsitePeriodIds));
                        controller.queueSyncOperation("period_batch_onsite_${onsitePeriodIds.joinToString("_")}", body);
                        for (operation in onsiteSyncOperations) {
                            dao.deleteActivities(operation.id);
                        }
                    }
                } else {
                    Timber.d("SyncOperationProcess no batch exists")
                }
            }
            // The pause sits outside coroutineScope, so it starts only after every step of the
            // pass has finished.
            delay(10000L)
        }
    }
}
