/*
 * Carries one on-site entry for a monitor period: its status, per-zone account statuses and
 * comment count, with the period fields passed to ActivePeriod.
 */
package app.jalrotec

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

data class OnSiteAction(
    val id: String,
    override val periodId: Long,
    val monitorId: Long,
    override val monitorName: String?,
    override val isAvailable: Boolean,
    val status: OnSiteEntryStatus,
    val zones: List<OnSiteZoneActionDomainModel>,
    val numComments: Int,
) : ActivePeriod(periodId, monitorName, isAvailable)
