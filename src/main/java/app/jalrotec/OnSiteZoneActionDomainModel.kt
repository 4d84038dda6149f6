/*
 * Records one account's on-site entry status within an OnSiteAction's zone list.
 */
package app.jalrotec

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

data class OnSiteZoneActionDomainModel(
    val accountId: Long,
    val accountName: String,
    val status: OnSiteEntryStatus,
)
