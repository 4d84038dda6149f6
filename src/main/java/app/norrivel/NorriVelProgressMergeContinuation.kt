/*
 * Builds one progress entry per sensor of a period, pairing each with its scan in this period and
 * its scan in the previous period. Sensors with a loaded summary come first and are resolved
 * through sensorResolver. Ids in the period without a summary follow as SensorPlaceholder entries.
 * Both groups derive their missed flags the same way.
 */
package app.norrivel

import app.monitor.db.PeriodScanQueryModel
import app.monitor.db.PeriodSummaryQueryModel
import app.sensor.SensorPlaceholder
import app.sensor2.SensorSummaryQueryModel
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType

suspend fun norriVelProgressMerge(useCase: NorriVelProgressUseCase, sensors: List<SensorSummaryQueryModel>, scans: List<PeriodScanQueryModel>, summary : PeriodSummaryQueryModel): List<SensorProgressDomainModel> {
    // A period with no previous period id asks for the scans of id 0L instead.
    @Suppress("UNCHECKED_CAST") val previousScans = useCase.periodScanRepository.findScansForPeriod(summary.previousPeriodId ?: 0L) as List<PeriodScanQueryModel>
    // Sensor ids of the period that have no loaded sensor summary
    val missingSensorIds = summary.sensorIds subtract sensors.map { sensor -> sensor.serverId }.toSet()
    // Loaded sensors keep their order, and the missing ids are appended after them.
    return sensors.map { sensor ->
        val zenreVo = scans.find { scan -> scan.sensorId == sensor.serverId }
        val previousMissedScan = previousScans.find { scan -> scan.sensorId == sensor.serverId }
        // Example: a scan with 2 failures in either the previous or the current period sets this
        // flag, while a previous scan with 1 failure sets only missedPreviously.
        val missedConsecutively = (previousMissedScan != null && previousMissedScan.numberOfFailures >= 2) || (zenreVo != null && zenreVo.numberOfFailures >= 2)
        // False when the previous period has no scan for this sensor.
        val missedPreviously = previousMissedScan?.numberOfFailures?.let { it >= 1 } ?: false
        SensorProgressDomainModel(
            sensor = useCase.sensorResolver.fetchSensor(sensor.serverId, sensor),
            user = useCase.userRepository.getUser(zenreVo?.userId ?: 0L, false, false),
            scanDate = zenreVo?.date,
            scanType = zenreVo?.type ?: MonitorActivityZenreVoType.NONE,
            missedConsecutively = missedConsecutively,
            missedPreviously = missedPreviously
        )
    } + missingSensorIds.map { sensorId ->
        val zenreVo = scans.find { scan -> scan.sensorId == sensorId }
        val previousMissedScan = previousScans.find { scan -> scan.sensorId == sensorId }
        val missedConsecutively = (previousMissedScan != null && previousMissedScan.numberOfFailures >= 2) || (zenreVo != null && zenreVo.numberOfFailures >= 2)
        val missedPreviously = previousMissedScan?.numberOfFailures?.let { it >= 1 } ?: false
        // A sensor with no scan this period gets a null scanDate and type NONE, and the user is
        // still requested with id 0L.
        SensorProgressDomainModel(
            sensor = SensorPlaceholder(sensorId),
            user = useCase.userRepository.getUser(zenreVo?.userId ?: 0L, false, false),
            scanDate = zenreVo?.date,
            scanType = zenreVo?.type ?: MonitorActivityZenreVoType.NONE,
            missedConsecutively = missedConsecutively,
            missedPreviously = missedPreviously
        )
    }
}
