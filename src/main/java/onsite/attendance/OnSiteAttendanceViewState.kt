/*
 * Immutable ids and statuses for the attendance screen, copied whenever the selected status
 * changes.
 */
package onsite.attendance

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

data class OnSiteAttendanceViewState(
    val monitorId: Long,
    val periodId: Long,
    val entryStatus: OnSiteEntryStatus,
    val selectedEntryStatus: OnSiteEntryStatus,
    val zoneAccountId: Long?,
    val sensorAccountId: Long?
)
