/*
 * Fills Room's INSERT OR REPLACE statement for the monitor_activity_scan table from a
 * MonitorActivityScanEntity. createQuery gives the SQL, and bind fills its sixteen placeholders in
 * column order. Enum and date fields go through the DAO's converters or an upper-case toString,
 * and nullable text and dates become SQL NULL.
 */
package app.monitor.activity2

import converters.*
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import net.cylerel.app.database.AppDatabase_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MonitorActivityScanInsertAdapter(
  public val dao: ActivityMonitorDaoImpl,
  __db: AppDatabase_Impl,
) : EntityInsertionAdapter<MonitorActivityScanEntity>(__db) {
  /**
   * nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key lets SQLite assign
   * the next rowid. A nonzero id replaces any existing row with that id.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `monitor_activity_scan` (`id`,`serverId`,`periodId`,`sensorId`,`userId`,`scanId`,`monitorId`,`creationType`,`eventUuid`,`type`,`numberOfFailures`,`date`,`sensorName`,`sensorPlacement`,`userFirstName`,`userLastName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: MonitorActivityScanEntity) {
    // The raw id is bound here, and the mapping from 0 to NULL happens in the SQL.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.serverId)
    statement.bindLong(3, entity.periodId)
    statement.bindLong(4, entity.sensorId)
    statement.bindLong(5, entity.userId)
    statement.bindLong(6, entity.scanId)
    statement.bindLong(7, entity.monitorId)
    val _tmp: String = dao.converters.creationTypeToString(entity.creationType)
    statement.bindString(8, _tmp)
    // eventUuid has no null branch and is bound directly as a non-null string.
    statement.bindString(9, entity.eventUuid)
    // As in the alert adapter, type is written as its upper-case toString rather than through a
    // converter.
    val _tmp_1: String = entity.type.toString().uppercase()
    statement.bindString(10, _tmp_1)
    // numberOfFailures is widened from Int to Long, because the statement binds integers only as
    // long.
    statement.bindLong(11, entity.numberOfFailures.toLong())
    val _tmp_2: Long? = dao.converters.dateToTimestamp(entity.date)
    if (_tmp_2 == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp_2)
    }
    val _tmp_3: String? = entity.sensorName
    if (_tmp_3 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_3)
    }
    val _tmp_4: String? = entity.sensorPlacement
    if (_tmp_4 == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmp_4)
    }
    val _tmp_5: String? = entity.userFirstName
    if (_tmp_5 == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmp_5)
    }
    val _tmp_6: String? = entity.userLastName
    if (_tmp_6 == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmp_6)
    }
  }
}
