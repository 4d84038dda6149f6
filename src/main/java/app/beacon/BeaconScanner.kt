/*
 * Runs ranging through the AltBeacon library for one region that matches any beacon, and hands
 * each sighting through BeaconRangeNotifier, which is given this instance, to onBeaconScan. For
 * each beacon, onBeaconScan limits two actions to once per 60 s. The first queues a dwell event
 * when its feature flag is on. The second, when the beacon is within maxDistance, reports a scan,
 * completes its tasks, may vibrate and logs analytics. Both record their time in beaconCache under
 * the beacon's uuid. startScanning sets the RSSI filter, parsers and scan periods before it
 * registers ranging; stopScanning undoes the ranging; onDestroy also clears the cache and cancels
 * the coroutine job.
 */
package app.beacon

import analytics.AnalyticsLogger
import android.app.Application
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import dwell.DwellRepository
import app.featureflags.AnalyticsDefaults
import featureflags.FeatureFlagManager
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.service.RunningAverageRssiFilter
import org.koin.core.context.GlobalContext
import queue.PendingTaskQueue
import scan.ScanRepository
import timber.log.Timber

class BeaconScanner(
    val application: Application,
    val settings: ScanSettings
) {
    private var scanning = false
    /**
     * With SupervisorJob, a child coroutine that fails does not cancel its siblings. onDestroy
     * cancels this job, which ends every coroutine in scope for good.
     */
    private val coroutineScope: CoroutineContext = Dispatchers.Default + SupervisorJob()
    internal val scope = CoroutineScope(coroutineScope)

    /**
     * Koin resolves these delegates on first access, so the global Koin context must be started
     * before onBeaconScan runs.
     */
    private val scanRepository: ScanRepository by GlobalContext.get().inject()

    private val dwellRepository: DwellRepository by GlobalContext.get().inject()

    private val featureFlags: FeatureFlagManager by GlobalContext.get().inject()

    private val preferences: AppPreferences by GlobalContext.get().inject()

    private val analytics: AnalyticsLogger by GlobalContext.get().inject()

    /**
     * Keyed by beacon uuid and internal so that other classes in the module can read and write it.
     * The values are copies with updated dwell or scan dates.
     */
    internal val beaconCache = ConcurrentHashMap<String, MonitoredBeacon>()
    private val pendingTasks = PendingTaskQueue()

    /**
     * getSystemService can return null, which is why the call to vibrate uses a safe call.
     */
    private val vibrator by lazy {
        application.getSystemService(Vibrator::class.java)
    }

    private val beaconManager: BeaconManager = BeaconManager.getInstanceForApplication(application)

    private val rangeNotifier = BeaconRangeNotifier(this)
    private val region = Region("BeaconScanner", null, null, null)

    /**
     * Returns true only when this call reported a scan. Both throttles read their dates from the
     * beacon passed in, not from the cache, so callers must pass the latest cached copy. For
     * example, a beacon whose lastScanDate is 30 s old is skipped and the result is false.
     */
    internal suspend fun onBeaconScan(
        beacon: MonitoredBeacon,
        distance: Float,
        rssi: Int?
    ): Boolean {
        var ret = false
        var cachedBeacon = beacon

        var updatedBeacon = cachedBeacon.let {
            val currentTime = java.util.Date()
            // A null lastDwellDate means no dwell has been recorded yet, so the first sighting
            // qualifies whenever the flag is on.
            val potentialDwell = cachedBeacon.lastDwellDate

            // At most one dwell event per minute
            if (featureFlags.isFeatureEnabled(AnalyticsDefaults.DWELL_EVENTS) &&
                (potentialDwell == null || currentTime.time - potentialDwell.time >= 60000))
            {
                Timber.d("onBeaconDwell Event: serverId=${cachedBeacon.serverId}, name=${cachedBeacon.name}, lastDwellDate: $potentialDwell")

                dwellRepository.queueDwellEvent(cachedBeacon.serverId, distance, rssi)

                // The copy stamped with now makes any call within the next 60000 ms skip the dwell
                // step. It also becomes `it` in the scan step, so the cache entry there keeps this
                // dwell date.
                val newBeaconViewModel = it.copy(lastDwellDate = Date())
                beaconCache[it.uuid] = newBeaconViewModel
                newBeaconViewModel
            } else {
                it
            }
        }

        updatedBeacon = updatedBeacon.let {
            val currentTime = java.util.Date()
            val potentialScan = cachedBeacon.lastScanDate

            // Handle the potential scan
            if (distance <= cachedBeacon.maxDistance)
            {
                // A scan 61 s old gives a difference of 61000, which is at least 60000, so the
                // scan runs again. A null date means the beacon has never been scanned.
                if (potentialScan == null || currentTime.time - potentialScan.time >= 60000) {
                    Timber.d("onBeaconScan Event: serverId=${cachedBeacon.serverId}, lastScanDate: $potentialScan, name=${cachedBeacon.name}")

                    try {
                        // Report the scan for this beacon
                        scanRepository.processBeacon(cachedBeacon.serverId, distance)

                        // Process the beacon's tasks when it is seen
                        val tasks = scanRepository.findTasks(cachedBeacon.serverId)
                        // Tasks are completed one at a time on the IO dispatcher. If any call
                        // throws, the rest are skipped and so is the cache update. lastScanDate
                        // then stays unchanged and the scan is tried again on the next sighting,
                        // even though processBeacon has already run.
                        tasks.forEach { task ->
                            withContext(Dispatchers.IO) {
                                scanRepository.completeTask(task)
                            }
                        }

                        // The cache is updated only after processBeacon and every task have
                        // succeeded.
                        val newBeaconViewModel = it.copy(lastScanDate = Date())
                        beaconCache[beacon.uuid] = newBeaconViewModel
                        ret = true

                        // Gives a one-shot vibration of 1000 ms at amplitude 255, the top of the
                        // VibrationEffect range, only once terms have been accepted.
                        if (preferences.hasAcceptedTerms()) {
                            @Suppress("DEPRECATION")
                            vibrator?.vibrate(
                                VibrationEffect.createOneShot(
                                    1000,
                                    255
                                )
                            )
                        }

                        analytics.logEvent("scan_beacon")

                        Timber.d("onBeaconScan success: serverId=${cachedBeacon.serverId}, uuid=${beacon.uuid}, distance=$distance")
                        newBeaconViewModel
                    } catch (e: Exception) {
                        Timber.e(e, "onBeaconScan error: serverId=${cachedBeacon.serverId}, uuid=${beacon.uuid}, distance=$distance")
                        // On any exception the beacon is returned unchanged and ret stays false.
                        it
                    }
                } else {
                    it
                }
            } else {
                Timber.d("Beacon out of range for task scanning: serverId=${cachedBeacon.serverId}, distance=$distance, maxDistance is ${cachedBeacon.maxDistance}")
                it
            }
        }

        Timber.d("Cached beacon after update: ${beaconCache[beacon.uuid]}")
        return ret
    }

    fun startScanning() {
        Timber.d("Starting beacon scanning...")
        scanning = true

        // The filter is set statically: readings are averaged, and samples older than 5000 ms drop
        // out. It is set before ranging starts.
        BeaconManager.setRssiFilterImplClass(RunningAverageRssiFilter::class.java)
        RunningAverageRssiFilter.setSampleExpirationMilliseconds(5000)
        Timber.d("BeaconManager using RunningAverageRssiFilter")

        // Register the beacon layouts to detect
        beaconManager.beaconParsers.clear()

        // The two layouts differ only in their matching prefix. The identifier, power and data
        // fields sit at the same byte offsets in both.
        beaconManager.beaconParsers.add(
            BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25")
        );

        beaconManager.beaconParsers.add(
            BeaconParser()
                .setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25")
        );

        try {
            Timber.d("BeaconManager supplying settings and binding...")

            // Scan for 1.1 s with a 10 ms pause, in foreground and background
            beaconManager.setForegroundBetweenScanPeriod(1100L / 110)
            beaconManager.setForegroundScanPeriod(1100L)
            beaconManager.setBackgroundBetweenScanPeriod(1100L / 110)
            beaconManager.setBackgroundScanPeriod(1100L)
            if (!beaconManager.isAnyConsumerBound()) {
                Timber.d("BeaconManager not bound, disabling scan jobs")
                beaconManager.setEnableScheduledScanJobs(false)
            }

            Timber.i("Beacon scanning started!")
            // Stopping ranging and removing the notifier before starting and adding again means a
            // repeated start leaves exactly one registration.
            beaconManager.stopRangingBeacons(region)
            beaconManager.removeRangeNotifier(rangeNotifier)
            beaconManager.startRangingBeacons(region)
            beaconManager.addRangeNotifier(rangeNotifier)
        } catch (e: Exception) {
            // Only logs the error. The scanning flag stays true even if ranging never started.
            Timber.e("onBeaconServiceConnect: $e")
        }
    }

    fun onDestroy() {
        val pid = Process.myPid()
        val tid = Process.myTid()
        Timber.d("AltBeaconService onDestroy $this PID: $pid TID: $tid")
        stopScanning()
        synchronized(beaconCache) {
            beaconCache.clear() // Clean up any cached beacons
        }
        coroutineScope.job.cancel()
    }

    fun stopScanning() {
        Timber.d("Stopping beacon scanning...")
        scanning = false

        try {
            // Stop ranging for the region
            beaconManager.stopRangingBeacons(region)

            // Clean up listeners
            beaconManager.removeAllRangeNotifiers()
        } catch (e: Exception) {
            Timber.w(e, "Error stopping beacon scanning error=$e")
        }
    }
}
