/*
 * Row type of the three paged on-site queries; only userId, date and zoneAccountId may be null.
 */
package app.monitor.dao4

import java.util.Date

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

data class OnSiteProgressQueryModel(
    val entryStatus: OnSiteEntryStatus,
    val historyEntryStatus: OnSiteEntryStatus,
    val sensorId: Long,
    val userId: Long?,
    val date: Date?,
    val zoneAccountId: Long?
)
