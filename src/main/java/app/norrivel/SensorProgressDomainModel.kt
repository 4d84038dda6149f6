/*
 * Holds one sensor's progress in a period: the sensor, the user from its scan, the scan date and
 * type, and two missed-scan flags.
 */
package app.norrivel

import java.util.Date
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import sensor.upload.OnSiteSensor

data class SensorProgressDomainModel(
    val sensor : OnSiteSensor,
    val user : UserSummaryDomainModel,
    val scanDate : Date?,
    val scanType : MonitorActivityZenreVoType,
    val missedConsecutively : Boolean,
    val missedPreviously : Boolean
)
