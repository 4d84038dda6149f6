/*
 * Holds one task-comment attachment file with optional MIME type, capture date, hasPOP flag and
 * MediaType.
 */
package app.incident2

import java.util.Date
import net.cylerel.app.core.enums.MediaType

data class EventTaskCommentContentBuilderModel(
  val uuid         : String,
  val mimeType     : String?,
  val filePath     : String,
  val capturedDate : Date,
  val hasPOP       : Boolean,
  val type  : MediaType,
)
