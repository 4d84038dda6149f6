/*
 * Snapshot of a completed form picked from a timeline: its monitor, period, form and event, the
 * user who filled it, and its timeline position.
 */
package app.forms.domain

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * Here eventUuid and user are required, while proofSensorId and date may be absent.
 */
data class CompletedFormSelectionDomainModel(
    val timelineId: Long,
    val monitorId: Long,
    val periodId: Long,
    val formId: Long,
    val eventUuid: String,
    val formReportId: Long,
    val proofSensorId: Long?,
    val date: Date?,
    val user: UserSummaryDomainModel,
    val monitorName: String?,
    val formName: String?,
    val numFormReports: Int,
    val dateType: TimelineDateType,
    val timelinePosition: TimelinePosition,
)
