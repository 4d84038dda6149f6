/*
 * Holds one home feed row as flat, immutable fields covering user, monitor, form, incident and
 * sensor data.
 */
package app.feed2

import java.util.Date
import net.cylerel.app.core.enums.HomeFeedType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentType

/**
 * Ids, names and texts are nullable because a row may lack them, but the monitor strategy and the
 * three incident enums must be set for every row.
 */
data class HomeFeedQueryModel(
    val id: Long,
    val date: Date?,
    val feedType: HomeFeedType,
    val userId: Long?,
    val monitorId: Long?,
    val periodId: Long?,
    val monitorName: String?,
    val monitorLocation: String?,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val formName: String?,
    val incidentTitle: String?,
    val incidentName: String?,
    val incidentDescription: String?,
    val incidentPriority: IncidentPriority,
    val incidentType: IncidentType,
    val incidentUuid: String?,
    val incidentLocation: String?,
    val incidentSource: IncidentSource,
    val sensorId: Long?,
)
