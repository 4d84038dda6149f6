/*
 * Holds one scan entry of an incident's history; every field has a default, so a JSON body may
 * omit any of them.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

@JsonClass(generateAdapter = true)
data class IncidentHistoryScanApiModel(
    val uuid: String = "",

    val userId: Long? = null,

    val sensorId: Long? = null,

    val clientDate: String? = null,

    val action: IncidentAction = IncidentAction.NONE
)
