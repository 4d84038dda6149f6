/*
 * Holds one incident event for JSON conversion through a generated Moshi adapter. It has scalar
 * fields, an optional state, and optional lists of categories, comments, actions, contents,
 * locations, scans, tagged entries and form reports.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType

/**
 * Every parameter has a default, so JSON missing any key still builds an instance. Only uuid and
 * schemaVersion are non-nullable, so an absent key falls back to their declared defaults, while
 * every other property falls back to null.
 */
@JsonClass(generateAdapter = true)
data class IncidentEventApiModel(
    val uuid : String = "",
    val type : IncidentType? = null,
    val incidentUuid : String? = null,
    val schemaVersion : Double = 0.0,
    val incidentId : Long? = null,
    val name : String? = null,
    val description : String? = null,
    val userId : Long? = null,
    val clientDate : Date? = null,
    val priority : IncidentPriority? = null,
    val state : IncidentEventStateApiModel? = null,
    val categories : List<IncidentEventCategoryApiModel>? = null,
    val comments : List<IncidentEventCommentApiModel>? = null,
    val actions : List<IncidentEventCorrectiveActionApiModel>? = null,
    val contents : List<IncidentEventContentApiModel>? = null,
    val locations : List<IncidentEventLocationApiModel>? = null,
    val scans : List<IncidentEventScanApiModel>? = null,
    val tagged : List<IncidentEventTaggedApiModel>? = null,
    val formReports : List<IncidentEventFormApiModel>? = null
)
