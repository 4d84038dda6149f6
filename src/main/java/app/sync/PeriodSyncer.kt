package app.sync

import app.database2.DatabaseHolder
import net.cylerel.app.core.network.model.datasync.patch.PeriodWrapperApiModel

/**
 * Applies the period changes of data-sync patches: a period (table monitor_activity_period) takes
 * the status the server reports, one not stored yet is stored under its monitor.
 */
class PeriodSyncer(private val databaseHolder: DatabaseHolder) {

    suspend fun handlePeriods(patch: PeriodWrapperApiModel) {
        val periodId = patch.periodId ?: return
        // A period not stored yet is stored with what the patch tells of it; its activity brings the rest.
        patch.monitorId?.let { databaseHolder.database!!.openHelper.writableDatabase.execSQL("INSERT OR IGNORE INTO monitor_activity_period (id, monitorId, " +
            "identifier, creationType, status, periodComplete, scheduleComplete, expected, done, sensorIds, scannedSensorIds, kpiReached, minimumKpi) " +
            "VALUES (?, ?, '', 'SERVER', ?, 0, 0, 0, 0, '[]', '[]', 0, 0)", arrayOf<Any?>(periodId, it, patch.periodStatus.name)) }
        databaseHolder.database!!.openHelper.writableDatabase.execSQL(
            "UPDATE monitor_activity_period SET status = ?, lastSyncDate = ? WHERE id = ?",
            arrayOf<Any?>(patch.periodStatus.name, System.currentTimeMillis(), periodId)
        )
    }
}
