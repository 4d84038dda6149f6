package app.sync

import app.database2.DatabaseHolder
import net.cylerel.app.core.network.model.datasync.patch.PeriodWrapperApiModel

/**
 * Applies the period changes of data-sync patches: a stored period (table monitor_activity_period)
 * takes the status the server reports.
 */
class PeriodSyncer(private val databaseHolder: DatabaseHolder) {

    suspend fun handlePeriods(patch: PeriodWrapperApiModel) {
        val periodId = patch.periodId ?: return
        databaseHolder.database!!.openHelper.writableDatabase.execSQL(
            "UPDATE monitor_activity_period SET status = ?, lastSyncDate = ? WHERE id = ?",
            arrayOf<Any?>(patch.periodStatus.name, System.currentTimeMillis(), periodId)
        )
    }
}
