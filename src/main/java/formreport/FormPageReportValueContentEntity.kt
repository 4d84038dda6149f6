/*
 * Describes one content item of a form page report value: its local report and value ids, server
 * id, kind, optional URL and MIME type, status and creation type.
 */
package formreport

import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/**
 * Only id has a default, 0; every other field must be given.
 */
public data class FormPageReportValueContentEntity(
  public val id: Long = 0,
  public val uuid: String,
  public val localFormPageReportId: Long,
  public val localFormPageReportValueId: Long,
  public val serverId: Long,
  public val contentItemType: ContentItemType,
  public val fullUrl: String?,
  public val mimeType: String?,
  public val contentStatus: ContentStatus,
  public val creationType: CreationType,
)
