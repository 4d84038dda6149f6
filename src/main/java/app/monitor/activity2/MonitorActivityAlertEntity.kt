/*
 * Holds one monitor activity alert as an immutable value. It pairs the alert's own fields with
 * those of the period it belongs to, and adds nullable sensor counts and a failure percent. As a
 * data class it gets value equality, copy and component functions.
 */
package app.monitor.activity2

import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * Only the dates, the comment and the three sensor counts may be null; every id, enum and user
 * field must be supplied.
 */
data class MonitorActivityAlertEntity(
    val id: Long,
    val periodId: Long,
    val monitorId: Long,
    val creationType: CreationType,
    val date: Date?,
    val type: ActivityType,
    val status: MonitorActivityAlertStatus,
    val comment: String?,
    val userId: Long,
    val alertType: MonitorActivityAlertType,
    val alertDate: Date?,
    val dismissDate: Date?,
    val dismissUserId: Long,
    val periodStartDate: Date?,
    val periodEndDate: Date?,
    val periodStatus: MonitorActivityPeriodStatus,
    val scannedSensors: Int?,
    val remainedSensors: Int?,
    val failurePercent: Int?
)
