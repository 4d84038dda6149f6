package app.beacon

import app.database2.DatabaseHolder
import kotlinx.coroutines.launch
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import org.koin.core.context.GlobalContext

/**
 * BeaconScanner's ranging listener: each beacon AltBeacon ranges that is a stored, active beacon
 * sensor (same uuid, major and minor) goes to the scanner with its distance and signal, as the
 * scanner last cached it, else as stored (a missing maximum scan distance counts as 0, as the
 * beacon form shows it). Missing from the first commit; written from its caller.
 */
class BeaconRangeNotifier(private val scanner: BeaconScanner) : RangeNotifier {

    override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) {
        beacons.orEmpty().forEach { beacon ->
            scanner.scope.launch {
                val stored = find(beacon) ?: return@launch
                scanner.onBeaconScan(scanner.beaconCache[stored.uuid] ?: stored, beacon.distance.toFloat(), beacon.rssi)
            }
        }
    }

    private fun find(beacon: Beacon): MonitoredBeacon? {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.readableDatabase
        return db.query(
            "SELECT uuid, serverId, name, maximumScanDistance FROM sensor WHERE type = 'BEACON' AND status = 'ACTIVE' " +
                "AND UPPER(beaconUuid) = ? AND majorBeaconId = ? AND minorBeaconId = ?",
            arrayOf<Any?>(beacon.id1.toString().uppercase(), beacon.id2.toInt(), beacon.id3.toInt()),
        ).use { c ->
            if (c.moveToFirst()) MonitoredBeacon(c.getString(0), c.getLong(1), c.getString(2), if (c.isNull(3)) 0f else c.getFloat(3)) else null
        }
    }
}
