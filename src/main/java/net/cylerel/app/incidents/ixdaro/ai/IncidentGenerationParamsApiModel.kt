package net.cylerel.app.incidents.ixdaro.ai

import com.squareup.moshi.JsonClass

/** The text an incident is generated from (ApiService.generateIncident; IncidentGenerationParamsApiModelJsonAdapter). */
@JsonClass(generateAdapter = true)
data class IncidentGenerationParamsApiModel(
    val text: String? = null
)
