/*
 * Binds entity objects into Room insert statements for one of two tables, chosen by the kind given
 * at construction: 0 writes pending_media rows, and any other value writes
 * generated_report_notification rows. createQuery and bind must stay in step, because each branch
 * of bind fills the placeholders of the matching SQL in column order. Each branch also casts the
 * entity to that kind's type, so passing the other entity type fails with a ClassCastException.
 * Both queries use INSERT OR REPLACE, so a row whose primary key already exists is replaced.
 */
package app.database.adapter

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import converters.Converters
/* held until the DAO that builds this is in the build
import reports.store.ContentDao
*/
import reports.store.GeneratedReportNotificationEntity
import java.util.Locale
import net.cylerel.app.database.AppDatabase_Impl

// kind 0 inserts PendingMediaEntity rows, any other kind inserts GeneratedReportNotificationEntity rows
internal class PendingEntityInsertAdapter(
    val owner: Any,
    database: AppDatabase_Impl,
    val kind: Int
) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String =
        when (kind) {
            // Bind indexes 1 to 11 follow this column list, so reordering columns here means
            // reordering the bind calls too. In the other query, nullif(?, 0) turns a bound 0 into
            // NULL for id.
            0 -> "INSERT OR REPLACE INTO `pending_media` (`uuid`,`tenantId`,`parentIdentifier`,`uploadStatus`,`mediaType`,`filePath`,`userId`,`creationType`,`createdDate`,`capturedDate`,`hasPOP`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `generated_report_notification` (`id`,`serverId`,`generatedReportId`,`userId`,`recipientName`,`recipientGroupId`,`delivery`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        }

    override fun bind(statement: SupportSQLiteStatement, entity: Any): Unit =
        when (kind) {
            0 -> {
                val pendingMediaEntity = entity as PendingMediaEntity
                statement.bindString(1, pendingMediaEntity.uuid)
                statement.bindString(2, pendingMediaEntity.tenantId)
                statement.bindString(3, pendingMediaEntity.parentIdentifier)
                val converters = (owner as UploadDao2).converters
                // The upload status is stored as the text that Converters.fromUploadStatus
                // returns, not as an ordinal.
                statement.bindString(4, Converters.fromUploadStatus(pendingMediaEntity.uploadStatus))
                // Locale.ROOT keeps the uppercased name the same on every device locale, for
                // example one where lowercase i does not uppercase to I.
                statement.bindString(5, pendingMediaEntity.mediaType.toString().uppercase(Locale.ROOT))
                statement.bindString(6, pendingMediaEntity.filePath)
                // A null userId is written as SQL NULL rather than as 0.
                val l = pendingMediaEntity.userId
                if (l == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, l.toLong())
                }
                statement.bindString(8, Converters.fromCreationType(pendingMediaEntity.creationType))
                // Each date is turned into a timestamp by Converters.dateToTimestamp, and a null
                // result binds NULL.
                val dateToTimestamp = Converters.dateToTimestamp(pendingMediaEntity.createdDate)
                if (dateToTimestamp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, dateToTimestamp.toLong())
                }
                val dateToTimestamp2 = Converters.dateToTimestamp(pendingMediaEntity.capturedDate)
                if (dateToTimestamp2 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, dateToTimestamp2.toLong())
                }
                // SQLite has no boolean type, so hasPOP is stored as 1 or 0.
                statement.bindLong(11, if (pendingMediaEntity.hasPOP) 1.toLong() else 0.toLong())
            }

            else -> {
                val generatedReportNotificationEntity = entity as GeneratedReportNotificationEntity
                // 0 lets nullif hand the id over to SQLite
                statement.bindLong(1, 0)
                // serverId and generatedReportId are non-null longs and are bound without a null
                // check.
                statement.bindLong(2, generatedReportNotificationEntity.serverId)
                statement.bindLong(3, generatedReportNotificationEntity.generatedReportId)
                val l = generatedReportNotificationEntity.userId
                if (l == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, l.toLong())
                }
                // recipientName and recipientGroupId may each be null independently and are bound
                // as NULL when absent.
                val str = generatedReportNotificationEntity.recipientName
                if (str == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, str)
                }
                val l2 = generatedReportNotificationEntity.recipientGroupId
                if (l2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, l2.toLong())
                }
                /* held until the DAO that builds this is in the build
                val converters2 = (owner as ContentDao).converters
                */
                statement.bindString(
                    7,
                    generatedReportNotificationEntity.delivery.toString().uppercase(Locale.ROOT)
                )
                // delivery is stored like mediaType, as its uppercased toString. creationType uses
                // the same converter as the pending_media branch, so both tables store the same
                // text for it.
                statement.bindString(8, Converters.fromCreationType(generatedReportNotificationEntity.creationType))
            }
        }
}
