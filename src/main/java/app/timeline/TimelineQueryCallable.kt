package app.timeline

import app.database.query.RoomSqlQuery as RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import converters.Converters
/* Names of other callables R8 merged here; their kinds are not in this copy.
import app.device.DeviceThingReadingEntity
import app.device.GroupScreenUpdater
import app.database.group.IncidentTitleHolder
import app.media.MediaViewerEffect
import app.monitor.FindMonitorByIdCallable
import app.monitor.RemoveAccountReference
import app.reading.ReadingType
*/
import account.db.UserDaoImpl
import net.cylerel.app.core.enums.CreationType
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

/**
 * What call does depends on kind. owner and statement are cast to the types that kind expects, so
 * a mismatch throws ClassCastException.
 */
class TimelineQueryCallable(
    @JvmField
    val kind: Int,
    @JvmField
    val owner: Any,
    @JvmField
    val statement: Any,
) : Callable<Any?> {
    override fun call(): Any? {
        when (this.kind) {
            /* Kinds 0 and 1 are built by no DAO in the build; their owner types are not in this copy.
            0 -> {
                val statement = this.statement as RoomSQLiteQuery
                // false leaves the cursor uncopied, so it has to be closed here.
                val cursor = query((this.owner as IncidentPagingState).database, statement, false)
                try {
                    var toDate: Date? = null
                    // No row gives null. A NULL first column also gives null, because it is
                    // checked before getLong, which would read it as 0.
                    if (cursor.moveToFirst()) {
                        val nullableLong: Long? = if (cursor.isNull(0)) null else cursor.getLong(0)
                        toDate = Converters.toDate(nullableLong)
                    }
                    return toDate
                } finally {
                    // Runs on every exit, including when conversion throws.
                    cursor.close()
                    statement.release()
                }
            }
            1 -> {
                val statement = this.statement as RoomSqlQueryHolder.Query
                throw IllegalStateException()
            }
            */
            5 -> {
                // FormReportDaoImpl.insertValueContent: stores the content row of a report value
                // and returns its new id.
                val dao = this.owner as formreport.FormReportDaoImpl
                @Suppress("UNCHECKED_CAST")
                val adapter = dao.valueContentInsertAdapter as androidx.room.EntityInsertionAdapter<Any>
                dao.database.beginTransaction()
                try {
                    val id = adapter.insertAndReturnId(this.statement)
                    dao.database.setTransactionSuccessful()
                    return id
                } finally {
                    dao.database.endTransaction()
                }
            }
            6 -> {
                // ReportContentDaoImpl.getReportContentUrls: the report's content URLs, one per row.
                val statement = this.statement as androidx.room.RoomSQLiteQuery
                val cursor = query((this.owner as app.reportcontent.ReportContentDaoImpl).database, statement, false)
                try {
                    val urls = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(0)) urls.add(cursor.getString(0))
                    }
                    return urls
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
