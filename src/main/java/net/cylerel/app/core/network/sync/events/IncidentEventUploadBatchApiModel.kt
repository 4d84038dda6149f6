/*
 * Wraps a list of IncidentEventApiModel items in one JSON object under the key incidents.
 */
package net.cylerel.app.core.network.sync.events

import com.squareup.moshi.JsonClass

import net.cylerel.app.core.network.model.event.IncidentEventApiModel

@JsonClass(generateAdapter = true)
data class IncidentEventUploadBatchApiModel(val incidents: List<IncidentEventApiModel>)
