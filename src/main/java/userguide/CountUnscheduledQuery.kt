package userguide

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Removes the unscheduled form page reports of a period's page that the user completed and that
 * were not yet sent (CountUnscheduledTask binds periodId, monitorId, proofSensorId, pageId).
 */
class CountUnscheduledQuery(database: RoomDatabase, @Suppress("UNUSED_PARAMETER") kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "DELETE FROM form_page_report WHERE periodId = ? AND monitorId = ? AND proofSensorId = ? AND pageId = ? " +
            "AND clientDate IS NOT NULL AND clientDate != '' AND creationType IS 'CLIENT' AND serverId = 0"
}

/** Removes the search index rows of a form report (by its identifier). */
class CountSearchIndexQuery(database: RoomDatabase, @Suppress("UNUSED_PARAMETER") kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM form_page_report_search WHERE identifier = ?"
}
