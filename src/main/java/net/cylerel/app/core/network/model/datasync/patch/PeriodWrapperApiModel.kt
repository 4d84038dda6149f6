/*
 * Describes one monitor activity period by its activity type, optional period and monitor ids,
 * period status and progress strategy. Absent enums default to NONE, absent ids stay null, and
 * PeriodWrapperApiModelJsonAdapter handles the JSON form.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

@JsonClass(generateAdapter = true)
data class PeriodWrapperApiModel(
    val activityType: ActivityType = ActivityType.NONE,
    val periodId: Long? = null,
    val monitorId: Long? = null,
    val periodStatus: MonitorActivityPeriodStatus = MonitorActivityPeriodStatus.NONE,
    val monitorStrategy: MonitorProgressCalculationStrategy = MonitorProgressCalculationStrategy.NONE
)
