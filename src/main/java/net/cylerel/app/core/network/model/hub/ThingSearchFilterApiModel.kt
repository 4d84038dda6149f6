/*
 * One search condition: four required strings naming bucket, field, value and operation.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThingSearchFilterApiModel(
  val bucketName: String,
  val field: String,
  val value: String,
  val operation: String,
)
