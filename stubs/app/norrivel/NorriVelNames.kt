// Renamed names (not project code) of the sensor task's progress loader (app/norrivel, see
// stubs/NAMES.md): a scan's count, scanned and scanType are PeriodScanQueryModel's
// numberOfFailures, date and type; a period's sensorServerIds its sensorIds; the use case's
// sensor summaries (observeSensors) are the sensor DAO's findSensorsByIds, its sensor resolver
// (resolveSensor) the sensor mapper's fetchSensor.
package app.norrivel

import app.monitor.db.PeriodScanQueryModel
import app.monitor.db.PeriodSummaryQueryModel
import app.sensor2.SensorDao
import app.sensor2.SensorSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import sensor.upload.OnSiteSensor
import sensor.upload.SensorTickApi

val PeriodScanQueryModel.count: Long get() = numberOfFailures

val PeriodScanQueryModel.scanned get() = date

val PeriodScanQueryModel.scanType get() = type

val PeriodSummaryQueryModel.sensorServerIds: List<Long> get() = sensorIds

fun SensorDao.observeSensors(serverIds: List<Long>): Flow<List<SensorSummaryQueryModel>> = findSensorsByIds(serverIds)

fun SensorTickApi.resolveSensor(serverId: Long, sensor: SensorSummaryQueryModel): OnSiteSensor = fetchSensor(serverId, sensor)
