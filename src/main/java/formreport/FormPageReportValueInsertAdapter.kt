package formreport

import converters.*
import C4.f_2
import app.network.api.MoshiJson
import net.cylerel.app.database.AppDatabase_Impl
import v4.h_2

internal class FormPageReportValueInsertAdapter(
  private val converter: FormReportDaoImpl,
  database: AppDatabase_Impl
) : h_2<FormPageReportValueEntity>(database) {

  /**
   * With INSERT OR REPLACE, a row that clashes with an existing key replaces it. nullif(?, 0)
   * stores id 0 as NULL so SQLite generates the id.
   */
  override fun b(): String =
    "INSERT OR REPLACE INTO `form_page_report_value` " +
      "(`id`,`serverId`,`monitorId`,`creationType`,`formPageReportId`,`periodId`,`formReportId`,`order`,`type`,`uuid`,`question`,`value`,`originalValue`,`contentUrls`,`score`) " +
      "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun d(
    statement: f_2,
    entity: FormPageReportValueEntity
  ) {
    // Binding 0 instead of entity.id means every insert gets a generated id through nullif.
    statement.j1(1, 0L)
    statement.j1(2, entity.serverId)
    statement.j1(3, entity.monitorId)
    statement.P0(4, converter.converters.fromCreationType(entity.creationType))
    statement.j1(5, entity.formPageReportId)
    statement.j1(6, entity.periodId)
    statement.j1(7, entity.formReportId)
    val order = entity.order
    if (order == null) statement.E1(8) else statement.j1(8, order)
    // The type is stored as its upper-cased toString, so reads must compare against that form.
    statement.P0(9, entity.type.toString().uppercase())
    val uuid = entity.uuid
    if (uuid == null) statement.E1(10) else statement.P0(10, uuid)
    val question = entity.question
    if (question == null) statement.E1(11) else statement.P0(11, question)
    val value = entity.value
    if (value == null) statement.E1(12) else statement.P0(12, value)
    val originalValue = entity.originalValue
    if (originalValue == null) statement.E1(13) else statement.P0(13, originalValue)
    // contentUrls is always written as a JSON array string and is never bound as NULL.
    statement.P0(14, MoshiJson.toJsonList(entity.contentUrls, String::class.java))
    val score = entity.score
    // Indices 1 to 15 follow the column order in b(). score is widened to Long for binding.
    if (score == null) statement.E1(15) else statement.j1(15, score.toLong())
  }
}
