/*
 * Pairs an id and name with reply messages; every field has a default, so JSON may omit any.
 */
package net.cylerel.app.core.network.model.incidents

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IncidentTwitterReplyApiModel(
  public val id: Long = 0L,
  public val name: String = "",
  public val messages: List<ReplyMessageApiModel> = emptyList()
)
