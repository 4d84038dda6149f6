/*
 * Holds one feed entry for a monitor activity period: its place and dates, the KPI minimum against
 * expected and done counts, chart settings, a sample of active users with a count of the rest, and
 * its form links. The getters below are read-only aliases over constructor fields, so each pair
 * always returns the same value.
 */
package app.belnorix

import app.tasks.timeline.ChartConfigDomainModel
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import java.util.Date

/**
 * As a data class, two entries are equal only when every constructor field matches; the alias
 * getters take no part in equals, hashCode or copy.
 */
data class BelnoRixDomainModel(
        val name : String?,
        val location : String?,
        val startDate : Date,
        val endDate : Date,
        val periodId : Long,
        val monitorId : Long,
        val minimumKpi : Int,
        val expected: Int,
        val done : Int,
        val chartData : ChartConfigDomainModel,
        val activeUsers : List<UserSummaryDomainModel>,
        val remainingActiveUsers : Int,
        val kpiReached : Boolean,
        val type : ActivityType,
        val strategy : MonitorProgressCalculationStrategy,
        val periodStatus : MonitorActivityPeriodStatus,
        val formId : Long?,
        val formReportId : Long?,
        val periodComplete : Int,
        val commentCount : Int,
        val repeat : MonitorRepeat
) {
    // The feed's item views read these under their own names.
    val chartConfig: ChartConfigDomainModel get() = chartData
    val recentUsers: List<UserSummaryDomainModel> get() = activeUsers
    val remainingUserCount: Int get() = remainingActiveUsers
    val status: MonitorActivityPeriodStatus get() = periodStatus
    val monitorRepeat: MonitorRepeat get() = repeat
}
