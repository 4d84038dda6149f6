/*
 * Binds a FormPageReportValueEntity to an INSERT statement for the form_page_report_value table,
 * converting fields that have no direct SQLite type. FormReportDaoImpl provides the converters,
 * and h_2 supplies the database and the entity type.
 */
package formreport

import converters.*
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.adapter.bindLong
import app.network.api.MoshiJson
import net.cylerel.app.database.AppDatabase_Impl
import v4.h_2

internal class FormPageReportValueInsertAdapter(
  private val converter: FormReportDaoImpl,
  database: AppDatabase_Impl
) : h_2<FormPageReportValueEntity>(database) {

  /**
   * INSERT OR REPLACE deletes a row that clashes on a unique constraint and writes this one in its
   * place.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `form_page_report_value` " +
      "(`id`,`serverId`,`monitorId`,`creationType`,`formPageReportId`,`periodId`,`formReportId`,`order`,`type`,`uuid`,`question`,`value`,`originalValue`,`contentUrls`,`score`) " +
      "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(
    statement: SupportSQLiteStatement,
    entity: FormPageReportValueEntity
  ) {
    // The id is bound as 0 whatever entity.id holds, and nullif(?, 0) turns that 0 into NULL for
    // the id column.
    statement.bindLong(1, 0L)
    statement.bindLong(2, entity.serverId)
    statement.bindLong(3, entity.monitorId)
    // creationType goes through the DAO's converters, so its stored text matches what those
    // converters read back.
    statement.bindString(4, converter.converters.fromCreationType(entity.creationType))
    statement.bindLong(5, entity.formPageReportId)
    statement.bindLong(6, entity.periodId)
    statement.bindLong(7, entity.formReportId)
    val order = entity.order
    if (order == null) statement.bindNull(8) else statement.bindLong(8, order)
    // type is stored as the upper-case form of its toString(); a type whose toString() is "text"
    // is stored as "TEXT".
    statement.bindString(9, entity.type.toString().uppercase())
    val uuid = entity.uuid
    if (uuid == null) statement.bindNull(10) else statement.bindString(10, uuid)
    val question = entity.question
    if (question == null) statement.bindNull(11) else statement.bindString(11, question)
    val value = entity.value
    if (value == null) statement.bindNull(12) else statement.bindString(12, value)
    val originalValue = entity.originalValue
    if (originalValue == null) statement.bindNull(13) else statement.bindString(13, originalValue)
    // The whole contentUrls list goes into one column as a JSON array of strings.
    statement.bindString(14, MoshiJson.toJsonList(entity.contentUrls, String::class.java))
    val score = entity.score
    // Indices 1 to 15 follow the column order in createQuery(). score is widened to Long for binding.
    if (score == null) statement.bindNull(15) else statement.bindLong(15, score.toLong())
  }
}
