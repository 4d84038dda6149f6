/*
 * Builds a live task-map stream by combining the sensor summaries and the scans for the map. It
 * reruns taskMapSensors whenever either source emits.
 */
package app.tasks.map

import app.monitor.db.PeriodSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun TaskMapUseCase.taskMapFlatMap(
    request: PeriodSummaryQueryModel?,
    mapId: Long
): Flow<TaskMapDomainModel> = combine(
        sensorDao.observeSensorSummaries(request?.sensorIds ?: emptyList()),
        scanDao.observeScansForPeriod(mapId)
    ) { sensors, scans -> taskMapSensors(request, mapId, sensors, scans) }
