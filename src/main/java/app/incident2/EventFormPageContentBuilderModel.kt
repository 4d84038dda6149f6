/*
 * Holds one captured media file of a form page, keyed by its media path.
 */
package app.incident2

import java.util.Date

data class EventFormPageContentBuilderModel(
  val uuid         : String,
  val filePath     : String,
  val capturedDate : Date,
  val hasPOP       : Boolean,
)
