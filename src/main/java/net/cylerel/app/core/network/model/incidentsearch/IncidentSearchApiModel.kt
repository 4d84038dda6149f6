/*
 * Carries one incident search hit's id and uuid, defaulting to 0 and empty.
 */
package net.cylerel.app.core.network.model.incidentsearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncidentSearchApiModel(
    val id: Long = 0,

    val uuid: String = ""
)
