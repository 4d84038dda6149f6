package app.zenrevo

import account.db.AccountDao
import android.nfc.Tag
import app.tokenauth.TokenAuthorityDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import scan.ScanRepository
import scan.ScanStatus
import sensor.upload.SensorSyncRepository

/**
 * Static holder of what the scan collectors read (UniqueNfcSerialFlow: whether a badge serial is
 * still free; ZenreVoCollector: the sensor of a serial and the user's permission), resolved from
 * the app's Koin (the sensor lookups at each use: each app start has its own), and of the scan
 * the device makes of the tags it reads ([recordScans], [startScan]).
 */
object ScanManager {
    val accountDao: Lazy<AccountDao> = lazy { GlobalContext.get().get<AccountDao>() }
    val sensorSync: Lazy<SensorSyncRepository> get() = lazy { GlobalContext.get().get<SensorSyncRepository>() }
    val tokenAuthorityDao: Lazy<TokenAuthorityDao> get() = lazy { GlobalContext.get().get<TokenAuthorityDao>() }

    /** Where the serials looked up come from: the device's NFC reader. */
    const val scanSource = "NFC"

    /** Whether the session is open for one scan ([startScan]). */
    @Volatile private var scanning = false

    /** Starts a scan (Scan on the home and on the on-site summary): the session opens for the next tag read. */
    fun startScan() {
        scanning = true
        SessionManager.shared.sessionPaused = false
    }

    /**
     * Records the tags read while the session is open ([SessionManager.nfcSerials]): each tag's serial
     * (SerialCollector) is looked up as a sensor (ZenreVoCollector); a stored, active sensor gets
     * its scan and its scan event (as a beacon seen at no distance) and completes the scan tasks
     * waiting for it. A scan started by [startScan] ends with its tag.
     */
    suspend fun recordScans(tags: Flow<Tag>) = tags.collect(SerialCollector(ZenreVoCollector<Unit>(FlowCollector { scan ->
        val sensor = scan.sensor
        if (scan.status == ScanStatus.ACTIVE && sensor != null) {
            val scans = GlobalContext.get().get<ScanRepository>()
            scans.processBeacon(sensor.serverId, 0f)
            scans.findTasks(sensor.serverId).forEach { scans.completeTask(it) }
        }
        if (scanning) {
            scanning = false
            SessionManager.shared.sessionPaused = true
        }
    })))
}
