/*
 * Fills Room's insert statement for the monitor_activity_alert table from a
 * MonitorActivityAlertEntity. createQuery supplies SQL with nineteen placeholders, and bind fills
 * them in column order. Enums and dates are converted through the DAO's converters or written as
 * upper-case strings, and absent values become SQL NULL. INSERT OR REPLACE means that a row whose
 * id already exists is replaced rather than rejected.
 */
package app.monitor.activity2

import converters.*
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import net.cylerel.app.database.AppDatabase_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MonitorActivityAlertInsertAdapter(
  public val dao: ActivityMonitorDaoImpl,
  __db: AppDatabase_Impl,
) : EntityInsertionAdapter<MonitorActivityAlertEntity>(__db) {
  /**
   * The placeholder positions follow the column list, and bind writes index 1 to 19 in exactly
   * this order, so adding or moving a column means changing both places.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `monitor_activity_alert` (`id`,`periodId`,`monitorId`,`creationType`,`date`,`type`,`status`,`comment`,`userId`,`alertType`,`alertDate`,`dismissDate`,`dismissUserId`,`periodStartDate`,`periodEndDate`,`periodStatus`,`scannedSensors`,`remainedSensors`,`failurePercent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: MonitorActivityAlertEntity) {
    // The id is bound as given, with no nullif, so an id of 0 is stored as 0 and is not generated.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.periodId)
    statement.bindLong(3, entity.monitorId)
    val _tmp: String = dao.converters.creationTypeToString(entity.creationType)
    statement.bindString(4, _tmp)
    // dateToTimestamp can return null, and then the column gets NULL rather than a number; the
    // same pattern repeats for alertDate, dismissDate and the period dates.
    val _tmp_1: Long? = dao.converters.dateToTimestamp(entity.date)
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_1)
    }
    // type, status and alertType are stored as their toString in upper case rather than through a
    // converter. For example, a value whose toString is "Open" is written as "OPEN", so code that
    // reads these columns must expect that form.
    val _tmp_2: String = entity.type.toString().uppercase()
    statement.bindString(6, _tmp_2)
    val _tmp_3: String = entity.status.toString().uppercase()
    statement.bindString(7, _tmp_3)
    val _tmp_4: String? = entity.comment
    if (_tmp_4 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp_4)
    }
    statement.bindLong(9, entity.userId)
    val _tmp_5: String = entity.alertType.toString().uppercase()
    statement.bindString(10, _tmp_5)
    val _tmp_6: Long? = dao.converters.dateToTimestamp(entity.alertDate)
    if (_tmp_6 == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmp_6)
    }
    val _tmp_7: Long? = dao.converters.dateToTimestamp(entity.dismissDate)
    if (_tmp_7 == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp_7)
    }
    // dismissUserId is a plain Long with no null branch, even though dismissDate beside it may be
    // NULL.
    statement.bindLong(13, entity.dismissUserId)
    val _tmp_8: Long? = dao.converters.dateToTimestamp(entity.periodStartDate)
    if (_tmp_8 == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmp_8)
    }
    val _tmp_9: Long? = dao.converters.dateToTimestamp(entity.periodEndDate)
    if (_tmp_9 == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmp_9)
    }
    val _tmp_10: String = dao.converters.statusToString(entity.periodStatus)
    statement.bindString(16, _tmp_10)
    // The nullable Int counts are widened to Long because the statement only has a long setter for
    // integers; null still maps to NULL.
    val _tmp_11: Int? = entity.scannedSensors
    if (_tmp_11 == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmp_11.toLong())
    }
    val _tmp_12: Int? = entity.remainedSensors
    if (_tmp_12 == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmp_12.toLong())
    }
    val _tmp_13: Int? = entity.failurePercent
    if (_tmp_13 == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmp_13.toLong())
    }
  }
}
