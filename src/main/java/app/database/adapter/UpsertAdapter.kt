/*
 * Writes rows of four tables through a single Room EntityInsertionAdapter. createQuery picks an
 * INSERT OR REPLACE statement by kind, and bind then fills that statement's positional
 * placeholders once for each entity. Kind 0 writes pending_post_media, 1 writes monitor_activity,
 * 2 writes dynamic_entity, and any other value writes form_conditional. Each branch casts both the
 * entity and owner, so kind, entity class and owner type must agree, or a ClassCastException is
 * thrown. Because the statements replace on conflict, a row whose key already exists is replaced,
 * not rejected.
 */
package app.database.adapter

import app.dynamic.DynamicEntity
import app.dynamic.NotificationRoomDao
import app.monitor.activity2.ActivityMonitorDaoImpl
import app.monitor.activity2.MonitorActivityEntity
import converters.Converters
import form.data.FormConditionalEntity
import form.data.FormDatabase
import net.cylerel.app.database.AppDatabase_Impl
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityInsertionAdapter
import java.util.Locale

// One adapter for several tables; kind selects the table and the owning DAO.
class UpsertAdapter(
    val owner: Any,
    db: AppDatabase_Impl,
    private val kind: Int
    ): EntityInsertionAdapter<Any>(db) {
    /**
     * The order of each column list is the contract for the bind positions below. Adding a column
     * means adding a placeholder here and a bind at the matching index in the same kind's branch.
     */
    override fun createQuery(): String = when(kind){
        // There are 18 columns and 18 placeholders: position 1 is uuid and position 18 is
        // originalContentStatus.
        0 ->  "INSERT OR REPLACE INTO `pending_post_media` (`uuid`,`tenantId`,`postUuid`,`commentUuid`,`uploadStatus`,`mediaType`,`filePath`,`userId`,`creationType`,`createdDate`,`capturedDate`,`hasPOP`,`previewUrl`,`previewMimeType`,`previewContentStatus`,`originalUrl`,`originalMimeType`,`originalContentStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 ->  "INSERT OR REPLACE INTO `monitor_activity` (`monitorId`,`id`,`complete`,`completionDate`,`creationType`,`type`,`strategy`,`monitorName`,`formId`,`formReportId`,`proofSensorId`,`createdDate`,`sensorId`,`date`,`clientDate`,`status`,`userId`,`cancel`,`supportDynamicPeriod`,`lastSyncDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 ->  "INSERT OR REPLACE INTO `dynamic_entity` (`id`,`uuid`,`formReportId`,`parentEntityId`,`entityName`,`entityValue`,`status`) VALUES (?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `form_conditional` (`id`,`parentId`,`sectionId`,`uuid`,`creationType`,`sourceUuid`,`value`,`type`) VALUES (?,?,?,?,?,?,?,?)"
    }
    /**
     * Placeholders are 1-based and follow the column order of the matching createQuery string.
     * Every position of the chosen statement is bound on each call: 18, 20, 7 or 8 positions,
     * depending on kind.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        // Each branch here must pair with the createQuery branch for the same kind. A mismatch
        // would bind one table's fields into another table's columns, or fail the cast.
        when (kind) {
            0 -> {
                // uuid, tenantId, postUuid and commentUuid fill positions 1 to 4 with no null
                // check.
                val row = entity as PendingPostMediaEntity
                statement.bindString(1, row.uuid)
                statement.bindString(2, row.tenantId)
                statement.bindString(3, row.postUuid)
                statement.bindString(4, row.commentUuid)
                val converters = (owner as PendingPostMediaDaoImpl).converters
                statement.bindString(5, Converters.uploadStatusToString(row.uploadStatus))
                // Enums are stored as their toString in upper case using Locale.ROOT, so the
                // stored text does not change with the device locale. A Turkish locale, for
                // example, would otherwise upper-case i differently.
                statement.bindString(6, row.mediaType.toString().uppercase(Locale.ROOT))
                statement.bindString(7, row.filePath)
                statement.bindLong(8, row.userId)
                statement.bindString(9, Converters.creationTypeToString(row.creationType))
                // Dates are stored as the number from dateToLong. A null result is bound as SQL
                // NULL, so a missing createdDate leaves column 10 empty instead of holding a
                // number.
                val _tmp_1 = Converters.dateToLong(row.createdDate)
                if (_tmp_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp_1)
                }
                val _tmp_2 = Converters.dateToLong(row.capturedDate)
                if (_tmp_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmp_2)
                }
                // SQLite has no boolean type, so hasPOP is stored as 1 for true and 0 for false.
                val _tmp_3 = if (row.hasPOP) 1L else 0L
                statement.bindLong(12, _tmp_3)
                // Positions 13, 14, 16 and 17 take the row's URLs and MIME types.
                statement.bindString(13, row.previewUrl)
                statement.bindString(14, row.previewMimeType)
                // Positions 15 and 18 hold the preview and original content statuses as text
                // produced by the converter.
                statement.bindString(15, Converters.contentStatusToString(row.previewContentStatus))
                statement.bindString(16, row.originalUrl)
                statement.bindString(17, row.originalMimeType)
                statement.bindString(18, Converters.contentStatusToString(row.originalContentStatus))
            }
            1 -> {
                // monitorId fills position 1 directly. id is nullable, so position 2 is bound as
                // NULL when it is absent.
                val row = entity as MonitorActivityEntity
                statement.bindLong(1, row.monitorId)
                val _tmp_4 = row.id
                if (_tmp_4 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp_4)
                }
                statement.bindLong(3, if (row.complete) 1L else 0L)
                val converters = (owner as ActivityMonitorDaoImpl).converters
                val _tmp_5 = Converters.dateToLong(row.completionDate)
                if (_tmp_5 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_5)
                }
                statement.bindString(5, Converters.creationTypeToString(row.creationType))
                // type here, and status at position 16, use the same upper-case Locale.ROOT text
                // form as mediaType in kind 0.
                statement.bindString(6, row.type.toString().uppercase(Locale.ROOT))
                // strategy is stored as the text that strategyToString returns.
                statement.bindString(7, Converters.strategyToString(row.strategy))
                val _tmp_6 = row.monitorName
                if (_tmp_6 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmp_6)
                }
                // formId, formReportId, proofSensorId and, at 13, sensorId are non-null longs,
                // bound without a null check.
                statement.bindLong(9, row.formId)
                statement.bindLong(10, row.formReportId)
                statement.bindLong(11, row.proofSensorId)
                val _tmp_7 = Converters.dateToLong(row.createdDate)
                if (_tmp_7 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmp_7)
                }
                statement.bindLong(13, row.sensorId)
                val _tmp_8 = Converters.dateToLong(row.date)
                if (_tmp_8 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmp_8)
                }
                val _tmp_9 = Converters.dateToLong(row.clientDate)
                if (_tmp_9 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmp_9)
                }
                statement.bindString(16, row.status.toString().uppercase(Locale.ROOT))
                val _tmp_10 = row.userId
                if (_tmp_10 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmp_10)
                }
                // cancel and supportDynamicPeriod become 1 or 0 at positions 18 and 19.
                val _tmp_11 = if (row.cancel) 1L else 0L
                statement.bindLong(18, _tmp_11)
                val _tmp_12 = if (row.supportDynamicPeriod) 1L else 0L
                statement.bindLong(19, _tmp_12)
                // lastSyncDate fills the last of the 20 positions; a null date leaves it as NULL.
                val _tmp_13 = Converters.dateToLong(row.lastSyncDate)
                if (_tmp_13 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmp_13)
                }
            }
            2 -> {
                // uuid is the only column checked for null in this branch. id, the two parent ids,
                // entityName and entityValue are bound directly.
                val row = entity as DynamicEntity
                statement.bindLong(1, row.id)
                val _tmp_14 = row.uuid
                if (_tmp_14 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp_14)
                }
                statement.bindLong(3, row.formReportId)
                statement.bindLong(4, row.parentEntityId)
                statement.bindString(5, row.entityName)
                statement.bindString(6, row.entityValue)
                val converters = (owner as NotificationRoomDao).dateConverter
                // status is written as text through statusToString at the seventh and final
                // position.
                statement.bindString(7, Converters.statusToString(row.status))
            }
            else ->{
                // Any kind other than 0, 1 or 2 lands here, so an unexpected kind value treats the
                // entity as a FormConditionalEntity.
                val row = entity as FormConditionalEntity
                statement.bindLong(1, row.id)
                statement.bindLong(2, row.parentId)
                statement.bindLong(3, row.sectionId)
                // uuid, sourceUuid and value are nullable and are bound as NULL when absent. The
                // other five positions are always bound.
                val _tmp_15 = row.uuid
                if (_tmp_15 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp_15)
                }
                val converters = (owner as FormDatabase).converters
                // creationType is stored as text through the same converter used for that column
                // in kinds 0 and 1.
                statement.bindString(5, Converters.creationTypeToString(row.creationType))
                val _tmp_16 = row.sourceUuid
                if (_tmp_16 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_16)
                }
                val _tmp_17 = row.value
                if (_tmp_17 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_17)
                }
                // type goes last as upper-case Locale.ROOT text, completing the eight
                // placeholders.
                statement.bindString(8, row.type.toString().uppercase(Locale.ROOT))
            }
        }
    }
}
