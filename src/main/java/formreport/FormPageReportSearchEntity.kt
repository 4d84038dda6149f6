/*
 * Links a search identifier string to a form report id and creation type.
 */
package formreport

import net.cylerel.app.core.enums.CreationType

internal data class FormPageReportSearchEntity(
  val identifier: String,
  val formReportId: Long,
  val creationType: CreationType,
)
