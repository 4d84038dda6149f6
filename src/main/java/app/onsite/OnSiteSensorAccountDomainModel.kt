/*
 * Holds the on-site tallies for one account as counts with matching percents, plus a list of zone
 * account models.
 */
package app.onsite

data class OnSiteSensorAccountDomainModel(
    val name: String,
    val accountId: Long,
    val expectedCount: Int,
    val onSiteCount: Int,
    val onSitePercent: Int,
    val pendingCount: Int,
    val pendingPercent: Int,
    val offSiteCount: Int,
    val offSitePercent: Int,
    val zoneAccounts: List<OnSiteZoneAccountDomainModel>,
)
