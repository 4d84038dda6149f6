/*
 * Maps each scanned sensor value to one scan result and passes it downstream. The sensor is looked
 * up first. The permission check then decides NO_PERMISSION. Otherwise, the lookup's type and
 * activity status choose ACTIVE, NOT_ACTIVE or NOT_IN_SYSTEM. Every result carries ScanManager's
 * current scan source.
 */
package app.zenrevo

import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import scan.ScanStatus
import sensor.upload.OnSiteSensor
import timber.log.Timber

class ZenreVoCollector<T>(val upstream: FlowCollector<DeleteMonitorSensorsCallable>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        Timber.e("Sensor scan: $value")
        // The lookup runs for every value, even when the permission check below then rejects the
        // scan.
        val sensor = ScanManager.sensorSync.value.fetchSensorData(value)
        // Permission outranks the lookup. Without it, the result carries an empty string instead
        // of the scanned value and no sensor.
        val status = if (!ScanManager.tokenAuthorityDao.value.checkAuthority(PermissionCode.PERMISSION_SMARTPHONE_SENSORS)) {
            DeleteMonitorSensorsCallable(ScanStatus.NO_PERMISSION, "", null, ScanManager.scanSource)
        } else if (sensor is OnSiteSensor) {
            if (sensor.status == ActivityStatus.ACTIVE) {
                Timber.e("Successful sensor scan for ${sensor.name}")
                // Only the ACTIVE and NOT_ACTIVE results pass the found sensor on.
                DeleteMonitorSensorsCallable(ScanStatus.ACTIVE, value, sensor, ScanManager.scanSource)
            } else {
                DeleteMonitorSensorsCallable(ScanStatus.NOT_ACTIVE, value, sensor, ScanManager.scanSource)
            }
        } else {
            // Any result that is not an OnSiteSensor, including null, counts as NOT_IN_SYSTEM.
            DeleteMonitorSensorsCallable(ScanStatus.NOT_IN_SYSTEM, value, null, ScanManager.scanSource)
        }

        // Exactly one result is emitted per scanned value.
        upstream.emit(status)
    }
}
