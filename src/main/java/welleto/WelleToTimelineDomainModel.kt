/*
 * Carries one timeline entry together with its resolved user and neighbour-derived date type and
 * position. Equality comes from the data class over all twelve constructor properties, while
 * hashCode and toString are written out to add a constant periodId of 0.
 */
package welleto

import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import java.util.Date

data class WelleToTimelineDomainModel(
    val timelineId: Long,
    val monitorId: Long,
    val formId: Long,
    val eventUuid: String,
    val formReportId: Long,
    val date: Date?,
    val user: UserSummaryDomainModel,
    val monitorName: String?,
    val formName: String?,
    val numFormReports: Int,
    val dateType: TimelineDateType,
    val timelinePosition: TimelinePosition
) {
    // periodId is always 0 for these items; it still takes part in hashCode and toString
    override fun hashCode(): Int {
        // Folds each property into the running Int with the factor 31; overflow wraps silently.
        // Every property compared by equals takes part, so equal objects still hash equally.
        var result = timelineId.hashCode()
        result = result * 31 + monitorId.hashCode()
        // 0L.hashCode() is 0, so this step only multiplies the running result by 31.
        result = result * 31 + 0L.hashCode()
        result = result * 31 + formId.hashCode()
        result = result * 31 + eventUuid.hashCode()
        result = result * 31 + formReportId.hashCode()
        // A null date, monitorName or formName contributes 0.
        result = result * 31 + (date?.hashCode() ?: 0)
        result = result * 31 + user.hashCode()
        result = result * 31 + (monitorName?.hashCode() ?: 0)
        result = result * 31 + (formName?.hashCode() ?: 0)
        result = result * 31 + numFormReports
        result = result * 31 + dateType.hashCode()
        return result * 31 + timelinePosition.hashCode()
    }

    /**
     * Prints periodId=0 between monitorId and formId, although no such property exists.
     */
    override fun toString(): String =
        "WelleToTimelineDomainModel(timelineId=$timelineId, monitorId=$monitorId, periodId=0, formId=$formId" +
            ", eventUuid=$eventUuid, formReportId=$formReportId, date=$date, user=$user, monitorName=$monitorName" +
            ", formName=$formName, numFormReports=$numFormReports, dateType=$dateType, timelinePosition=$timelinePosition)"
}
