/*
 * Holds one form entry of an incident's history for JSON exchange; every field has a default, so
 * absent keys give an empty uuid, NONE action or null.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction
import java.util.Date

@JsonClass(generateAdapter = true)
data class IncidentHistoryFormApiModel(
    val eventUuid: String = "",
    val monitorName: String? = null,
    val formName: String? = null,
    val action: IncidentAction = IncidentAction.NONE,
    val formReportId: Long? = null,
    val completionDate: Date? = null,
    val completedByUser: String? = null,
)
