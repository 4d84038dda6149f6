package app.monitor

import net.cylerel.app.core.enums.CreationType

/**
 * One row of `monitor_to_zone_account`: a zone account of a monitor, with its name, as the monitor
 * DAO's insert adapter (MultiEntityInserter type 0) binds it.
 */
data class MonitorZoneAccountEntry(
    @JvmField val monitorId: Long,
    @JvmField val accountId: Long,
    @JvmField val accountName: String?,
    @JvmField val creationType: CreationType,
)
