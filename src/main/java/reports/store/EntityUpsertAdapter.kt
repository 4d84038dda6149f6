/*
 * Writes one of two row types with INSERT OR REPLACE, choosing both the SQL text and the binding
 * by kind. createQuery and bind must list the columns in the same order, because bind fills the
 * placeholders by position. Adding a column means changing both methods together.
 */
package reports.store

import converters.Converters
import app.monitor.activity2.MonitorActivityPeriodCommentEntity
import net.cylerel.app.database.AppDatabase_Impl
import java.util.Locale

// kind 0 binds generated report projections, any other kind binds monitor activity period comments
class EntityUpsertAdapter(
    val owner: Any,
    database: AppDatabase_Impl,
    val kind: Int,
) : v4.h_2<Any>(database) {

    /**
     * Any kind other than 0, such as 1 or -1, selects the comment table.
     */
    override fun createQuery(): String = when (kind) {
        // nullif(?, 0) turns a bound 0 into NULL, so SQLite assigns a new primary key instead of
        // storing 0.
        0 -> "INSERT OR REPLACE INTO `generated_report_projection` (`id`,`serverId`,`generatedReportId`,`filterBy`,`filterValue`,`type`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `monitor_activity_period_comment` (`uuid`,`serverId`,`periodId`,`userId`,`creationType`,`message`,`date`,`status`) VALUES (?,?,?,?,?,?,?,?)"
    }

    /**
     * Bind indexes are 1-based and follow the column order in createQuery(). A value of the wrong class for
     * this kind throws ClassCastException.
     */
    override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                value as GeneratedReportProjectionEntity
                // The 0 bound here reaches nullif, so each projection write gets a freshly
                // generated id.
                statement.bindLong(1, 0L)
                statement.bindLong(2, value.serverId)
                statement.bindLong(3, value.generatedReportId)
                // Locale.ROOT keeps the uppercase form independent of the device language, so the
                // stored text is the same in every locale.
                val _tmp = value.filterBy.toString().uppercase(Locale.ROOT)
                statement.bindString(4, _tmp)
                statement.bindString(5, value.filterValue)
                val _tmp_1 = value.type.toString().uppercase(Locale.ROOT)
                statement.bindString(6, _tmp_1)
                val _tmp_2 = Converters.creationTypeToString(value.creationType)
                statement.bindString(7, _tmp_2)
            }
            else -> {
                value as MonitorActivityPeriodCommentEntity
                statement.bindString(1, value.uuid)
                statement.bindLong(2, value.serverId)
                statement.bindLong(3, value.periodId)
                statement.bindLong(4, value.userId)
                val _tmp = Converters.creationTypeToString(value.creationType)
                statement.bindString(5, _tmp)
                val _tmpMessage = value.message
                // A null message is stored as SQL NULL rather than as text.
                if (_tmpMessage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpMessage)
                }
                // A date that converts to null is stored as NULL in the date column.
                val _tmpNull = Converters.dateToLong(value.date)
                if (_tmpNull == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpNull)
                }
                val _tmp_1 = Converters.activityStatusToString(value.status)
                statement.bindString(8, _tmp_1)
            }
        }
    }
}
