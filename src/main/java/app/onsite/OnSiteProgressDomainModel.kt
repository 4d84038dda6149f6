/*
 * Holds one resolved on-site progress row: two entry statuses, the sensor, the user, a date and an
 * optional zone account name.
 */
package app.onsite

import java.util.Date
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import sensor.upload.OnSiteSensor

data class OnSiteProgressDomainModel(
    val historyEntryStatus: OnSiteEntryStatus,
    val entryStatus: OnSiteEntryStatus,
    val sensor: OnSiteSensor?,
    val user: UserSummaryDomainModel,
    val date: Date?,
    val zoneAccountName: String?
)
