/*
 * Holds one form page report row, linked by id to its server record, form report, period, page,
 * user, monitor, form and proof sensor.
 */
package formreport

import java.util.Date
import net.cylerel.app.core.enums.CreationType

/**
 * id defaults to 0, so a caller can build a new entity without choosing a key.
 */
public data class FormPageReportEntity(
  public val id: Long = 0,
  public val serverId: Long,
  public val formReportId: Long,
  public val periodId: Long,
  public val pageId: Long,
  public val userId: Long,
  public val monitorId: Long,
  public val formId: Long,
  public val proofSensorId: Long,
  public val cancel: Boolean,
  public val chosen: Boolean,
  public val creationType: CreationType,
  public val eventUuid: String,
  public val startDate: Date?,
  public val clientDate: Date?,
  public val serverDate: Date?,
  public val lastSyncDate: Date?,
  public val createdDate: Date?,
)
