/*
 * Turns one emission of sensors and current scans into a TaskMapDomainModel. Prior-period scans
 * are loaded once per call. Each sensor is then matched by server id to its prior and current
 * scan, its details are fetched, and its scan type and missed flags are derived.
 */
package app.tasks.map

import app.monitor.db.PeriodScanQueryModel
import app.monitor.db.PeriodSummaryQueryModel
import app.sensor2.SensorSummaryQueryModel
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType

internal suspend fun TaskMapUseCase.taskMapSensors(
    request: PeriodSummaryQueryModel?,
    mapId: Long,
    sensors: List<SensorSummaryQueryModel>,
    scans: List<PeriodScanQueryModel>
): TaskMapDomainModel {
    // A null request or a null previousPeriodId queries period id 0L.
    @Suppress("UNCHECKED_CAST") val priorStates = scanDao.findScansForPeriod(request?.previousPeriodId ?: 0L) as List<PeriodScanQueryModel>
    return TaskMapDomainModel(
        period = periodHelper.toPeriodState(mapId, request),
        mapSensors = sensors.map { sensor ->
            val lastState = priorStates.find { it.sensorId == sensor.serverId }
            // find keeps the first match, and a sensor with no current scan gets NONE.
            val currentState = scans.find { it.sensorId == sensor.serverId }
            TaskMapSensorDomainModel(
                sensorTickApi.fetchSensor(sensor.serverId, sensor),
                currentState?.type ?: MonitorActivityZenreVoType.NONE,
                // Two or more failures in either the previous or the current period
                if (lastState != null) {
                    // With a prior count of 1 and a current count of 3 this is true, while 1 and 1
                    // gives false, though previouslyMissed is still true.
                    lastState.numberOfFailures >= 2 || (currentState?.numberOfFailures ?: 0) >= 2
                } else currentState != null && currentState.numberOfFailures >= 2,
                lastState != null && lastState.numberOfFailures >= 1
            )
        })
}
