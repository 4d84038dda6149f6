package scan

import app.database.remoteoperation.RemoteOperation
import app.database2.DatabaseHolder
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.remote.RemoteOperationDao
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.network.model.event.EventApiModel

/**
 * The scans the device makes of a sensor by itself (BeaconScanner: a stored beacon seen in range).
 * Missing from the first commit; written from its caller over the app's tables. A scan is the
 * device's latest scan of the sensor (`sensor_scan`) and a sensor scan event queued for the server
 * (EVENT_SENSOR_SCAN, as the pending events list reads it); its tasks are the running periods of
 * sensor monitors that list the sensor and have not had it scanned; completing one marks the
 * sensor scanned in the period.
 */
class ScanRepository(
    private val holder: DatabaseHolder,
    private val queue: RemoteOperationDao,
    private val preferences: AppPreferences,
) {
    /** A running period of a sensor monitor that waits for a scan of [sensorId]. */
    data class ScanTask(val periodId: Long, val monitorId: Long, val sensorId: Long)

    private val db get() = holder.database!!.openHelper.writableDatabase

    suspend fun processBeacon(sensorId: Long, distance: Float) {
        val userId = preferences.getCurrentUserId()
        val now = Date()
        withContext(Dispatchers.IO) {
            db.execSQL("INSERT INTO sensor_scan (sensorId, tenantId, userId, date) VALUES (?, ?, ?, ?)", arrayOf<Any?>(sensorId, preferences.getTenantId(), userId, now.time))
        }
        val event = EventApiModel(uuid = UUID.randomUUID().toString(), sensorId = sensorId, userId = userId, clientDate = now, distanceToSensor = distance)
        queue.insert(
            RemoteOperation(
                uuid = event.uuid,
                tenantId = preferences.getTenantId().orEmpty(),
                userId = userId,
                identifier = event.uuid,
                source = RemoteOperationSource.ONEVISION_ZMQ,
                type = RemoteOperationType.EVENT_SENSOR_SCAN,
                status = RemoteOperationStatus.READY,
                createdDate = now,
                payload = MoshiJson.toJson(EventApiModel::class.java, event),
            )
        )
    }

    suspend fun findTasks(sensorId: Long): List<ScanTask> = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        db.query(
            "SELECT p.id, p.monitorId, p.sensorIds, p.scannedSensorIds FROM monitor_activity_period p JOIN monitor m ON m.id = p.monitorId " +
                "WHERE m.type = 'SENSOR_MONITOR' AND p.status = 'RUNNING' AND p.periodComplete = 0 " +
                "AND (p.startDate IS NULL OR p.startDate <= ?) AND (p.endDate IS NULL OR p.endDate > ?)",
            arrayOf<Any?>(now, now),
        ).use { c ->
            val tasks = ArrayList<ScanTask>()
            while (c.moveToNext()) {
                if (sensorId in ids(c.getString(2)) && sensorId !in ids(c.getString(3))) tasks.add(ScanTask(c.getLong(0), c.getLong(1), sensorId))
            }
            tasks
        }
    }

    suspend fun completeTask(task: ScanTask) = withContext(Dispatchers.IO) {
        val now = Date()
        val scanned = db.query("SELECT scannedSensorIds FROM monitor_activity_period WHERE id = ?", arrayOf<Any?>(task.periodId))
            .use { if (it.moveToFirst()) ids(it.getString(0)) else return@withContext }
        if (task.sensorId in scanned) return@withContext
        db.execSQL(
            "INSERT INTO monitor_activity_scan (serverId, periodId, sensorId, userId, scanId, monitorId, creationType, eventUuid, type, numberOfFailures, date) " +
                "VALUES (0, ?, ?, ?, 0, ?, 'CLIENT', ?, 'SUCCESS', 0, ?)",
            arrayOf<Any?>(task.periodId, task.sensorId, preferences.getCurrentUserId(), task.monitorId, UUID.randomUUID().toString(), now.time),
        )
        db.execSQL(
            "UPDATE monitor_activity_period SET scannedSensorIds = ?, done = done + 1, " +
                "pendingSensors = CASE WHEN pendingSensors > 0 THEN pendingSensors - 1 ELSE pendingSensors END WHERE id = ?",
            arrayOf<Any?>((scanned + task.sensorId).joinToString(",", "[", "]"), task.periodId),
        )
    }

    /** The ids a stored JSON list holds ("[70,71]"). */
    private fun ids(json: String?): List<Long> = Regex("-?\\d+").findAll(json.orEmpty()).map { it.value.toLong() }.toList()
}
