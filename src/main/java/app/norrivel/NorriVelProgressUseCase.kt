package app.norrivel

import app.monitor.db.PeriodDao
import app.monitor.db.ScanDao
import app.sensor2.SensorDao
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import sensor.upload.SensorTickApi

/**
 * The progress of a sensor task (norriVelProgress ... norriVelProgressMerge): each sensor of the
 * period with its scan in the period (who, when, how) and whether it was missed in this and the
 * previous period; a period id of 0 stands for the monitor's latest period.
 */
class NorriVelProgressUseCase(
    val periodRepository: PeriodDao,
    val sensorSummaryRepository: SensorDao,
    val periodScanRepository: ScanDao,
    val sensorResolver: SensorTickApi,
    val userRepository: UserUseCase2,
) {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun observeProgress(monitorId: Long, periodId: Long): Flow<List<SensorProgressDomainModel>> =
        flow { norriVelProgress(this, this@NorriVelProgressUseCase, periodId, monitorId) }
            .flatMapLatest { resolved -> flow { norriVelProgressFlatMap(this, resolved, this@NorriVelProgressUseCase) } }
}
