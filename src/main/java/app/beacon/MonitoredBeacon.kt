package app.beacon

import java.util.Date

/**
 * A stored beacon sensor as BeaconScanner follows it: its sensor uuid and server id, its name, the
 * distance within which a sighting counts as a scan, and when it was last scanned and last gave a
 * dwell event (kept in the scanner's cache). Missing from the first commit; written from its users.
 */
data class MonitoredBeacon(
    val uuid: String,
    val serverId: Long,
    val name: String?,
    val maxDistance: Float,
    val lastScanDate: Date? = null,
    val lastDwellDate: Date? = null,
)
