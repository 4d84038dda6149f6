/*
 * One timeline row: an optional sensor, the user, current and history entry statuses, date,
 * account name, and the date type, position and previous date used to place it.
 */
package app.onsite

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import sensor.upload.OnSiteSensor

data class OnSiteTimelineDomainModel(
    val id: Long,
    val sensor: OnSiteSensor?,
    val user: UserSummaryDomainModel,
    val entryStatus: OnSiteEntryStatus,
    val historyEntryStatus: OnSiteEntryStatus,
    val date: Date,
    val accountName: String?,
    val dateType: TimelineDateType,
    val timelinePosition: TimelinePosition,
    val prevOnSiteDate: Date?
)
