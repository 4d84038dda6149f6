package app.monitor.dao4

/** A zone account of a monitor (monitor_to_zone_account): its name and id. */
data class OnSiteZoneAccountModel(
    val accountName: String?,
    val accountId: Long
)
