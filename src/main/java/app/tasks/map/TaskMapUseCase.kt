package app.tasks.map

import app.monitor.db.PeriodDao
import app.monitor.db.ScanDao
import app.period.PeriodModelHelper
import app.sensor2.SensorDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import sensor.upload.SensorTickApi

/**
 * The tasks map of a period (TasksMapDestination, media.MediaViewerEffect): the period and each of
 * its sensors with its scan in the period and whether it was missed (taskMapFlatMap,
 * taskMapSensors), again whenever the period, its sensors or their scans change.
 */
class TaskMapUseCase(
    private val periodDao: PeriodDao,
    val sensorDao: SensorDao,
    val scanDao: ScanDao,
    val periodHelper: PeriodModelHelper,
    val sensorTickApi: SensorTickApi,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(periodId: Long): Flow<TaskMapDomainModel> =
        periodDao.observePeriodById(periodId).flatMapLatest { taskMapFlatMap(it, periodId) }
}

/** The summaries of the sensors with these server ids (SensorDao's findSensorsByIds). */
internal fun SensorDao.observeSensorSummaries(serverIds: List<Long>) = findSensorsByIds(serverIds)
