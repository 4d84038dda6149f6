/*
 * Holds one message with its language and id; every field defaults, so JSON may omit any.
 */
package net.cylerel.app.core.network.model.incidents

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReplyMessageApiModel(
  public val id: Long = 0L,
  public val message: String = "",
  public val language: String = ""
)
