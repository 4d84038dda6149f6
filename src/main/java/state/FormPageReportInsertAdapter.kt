/*
 * Writes a FormPageReportEntity into form_page_report through Room's insertion adapter. Room
 * prepares the statement from createQuery once, and bind fills it for each entity. The owner and
 * kind arguments are accepted but never read, so every insert uses the same replacing statement.
 */
package state

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import formreport.FormPageReportEntity

/** Inserts form page reports (FormReportDaoImpl's resultInsertAdapter; kind 1 replaces a report with the same id). */
class FormPageReportInsertAdapter(
    @Suppress("UNUSED_PARAMETER") owner: Any,
    database: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : EntityInsertionAdapter<FormPageReportEntity>(database) {
    /**
     * nullif(?, 0) sends NULL in place of an id of 0, which leaves the key to the database; a
     * nonzero id replaces the row that holds it.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `form_page_report` (`id`,`serverId`,`formReportId`,`periodId`,`pageId`,`userId`,`monitorId`,`formId`,`proofSensorId`,`cancel`,`chosen`,`creationType`,`eventUuid`,`startDate`,`clientDate`,`serverDate`,`lastSyncDate`,`createdDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: FormPageReportEntity) {
        // Indexes start at 1 and follow the column list of createQuery, so moving a column there
        // means renumbering here.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.serverId)
        statement.bindLong(3, entity.formReportId)
        statement.bindLong(4, entity.periodId)
        statement.bindLong(5, entity.pageId)
        statement.bindLong(6, entity.userId)
        statement.bindLong(7, entity.monitorId)
        statement.bindLong(8, entity.formId)
        statement.bindLong(9, entity.proofSensorId)
        // Booleans are stored as 1 or 0.
        statement.bindLong(10, if (entity.cancel) 1 else 0)
        statement.bindLong(11, if (entity.chosen) 1 else 0)
        // The enum is stored by its name, so renaming a constant changes what new rows hold.
        statement.bindString(12, entity.creationType.name)
        statement.bindString(13, entity.eventUuid)
        // The five nullable dates fill indexes 14 to 18 in this order, each as epoch milliseconds
        // or NULL; for example clientDate, second in the list, binds at 15.
        listOf(entity.startDate, entity.clientDate, entity.serverDate, entity.lastSyncDate, entity.createdDate).forEachIndexed { i, date ->
            if (date == null) statement.bindNull(14 + i) else statement.bindLong(14 + i, date.time)
        }
    }
}
