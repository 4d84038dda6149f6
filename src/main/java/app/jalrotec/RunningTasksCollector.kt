/*
 * Turns each emitted list of query rows into status models for one sensor and forwards the mapped
 * list to the downstream collector. Sensor monitors count as done once a completed scan exists,
 * form monitors once the proof report count matches the form's page count, and every other type
 * stays pending. Each row can run DAO queries during emit, so the cost grows with the list size.
 */
package app.jalrotec

import app.monitor.data.NorriVelQueryModel
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import java.util.Date

class RunningTasksCollector(
    private val collector: FlowCollector<List<NorriVelStatusModel>>,
    private val dependencies: ConfirmDismissCallback,
    private val sensorId: Long,
) : FlowCollector<List<NorriVelQueryModel>> {
    override suspend fun emit(value: List<NorriVelQueryModel>) =
        collector.emit(value.map { task ->
            val status = when (task.type) {
                // The completed-scan flag for this period and sensor maps straight to SUCCESS or
                // PENDING.
                MonitorType.SENSOR_MONITOR -> when (dependencies.periodMonitorDao.hasCompletedScan(
                    task.periodId,
                    sensorId
                )) {
                    true -> RemoveAccountReference.SUCCESS
                    false -> RemoveAccountReference.PENDING
                }

                MonitorType.FORM_MONITOR -> {
                    // A task without a form is looked up as form 0
                    val numPages = dependencies.formDao.countFormPages(task.formId ?: 0L)
                    val completedProofs = dependencies.periodMonitorDao.countProofReports(
                        task.periodId,
                        sensorId
                    )
                    // Only an exact match counts: with 3 pages, 2 proofs gives PENDING and 4
                    // proofs also gives PENDING.
                    when (numPages == completedProofs) {
                        true -> RemoveAccountReference.SUCCESS
                        false -> RemoveAccountReference.PENDING
                    }
                }

                else -> RemoveAccountReference.PENDING
            }

            NorriVelStatusModel(
                task.periodId,
                task.monitorId,
                task.name,
                task.type,
                task.strategy,
                task.periodEndDate ?: Date(),
                task.periodStatus,
                status,
            )
        })
}
