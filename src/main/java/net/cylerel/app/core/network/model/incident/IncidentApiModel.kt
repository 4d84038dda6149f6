/*
 * Describes an incident as received from the network. Every property has a default, so a JSON
 * object missing any key still decodes. Missing keys give id 0, enums at NONE, flags false, an
 * empty categoryIds list, and null for the rest.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus

@JsonClass(generateAdapter = true)
data class IncidentApiModel (
    val id: Long = 0L,
    val uuid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val userId: Long? = null,
    val createdDate: Date? = null,
    val modifiedDate: Date? = null,
    val lastReopenedDate: Date? = null,
    val priority: IncidentPriority = IncidentPriority.NONE,
    val status: IncidentStatus = IncidentStatus.NONE,
    val weatherIcon: String? = null,
    val temperature: Double? = null,
    val categoryIds: List<Long> = emptyList(),
    val source: IncidentSource = IncidentSource.NONE,
    val sourceMetadata: String? = null,
    val weather: IncidentWeatherApiModel? = null,
    val hasVideo: Boolean = false,
    val hasImage: Boolean = false
)
