/*
 * Adds one sensor to each monitor in the view model's state by calling the use case once per
 * monitor, in turn. isUpdating stays true for the whole loop, which keeps canSubmit false. Results
 * are stored only when isUpdating is cleared, so hasSubmissionErrors reads only a finished set.
 */
package admin.monitors.addsensor

import app.monitor.edit.MonitorError
import app.monitor.edit.MonitorResult
import app.oneshot.OneShot
import kotlinx.coroutines.flow.update

internal suspend fun AddSensorToMonitorViewModel.updateMonitors(
    sensorId: Long
) {
    state.update { it.copy(isUpdating = true) }

    val results = mutableMapOf<Long, MonitorResult>()
    // The list is read once here, so monitors added to state during the calls are not updated.
    for (monitor in state.value.monitors) {
        // The set keeps each sensor id only once.
        val monitorSensorIds = monitor.sensorIds
            .toMutableSet()
            .also { it += sensorId }

        val monitorId = monitor.monitorId
        val result = useCase.addSensorToMonitor(
            monitorId = monitorId,
            monitorType = monitor.type,
            monitorCalculation = monitor.strategy,
            startDate = monitor.startDate,
            endDate = monitor.endDate,
            assignedPageIds = monitor.categoryIds,
            sensorIds = monitorSensorIds.toList()
        )

        // A later monitor with the same id overwrites the earlier result.
        results[monitorId] = result
    }

    // True when any result is a MonitorError, and false when there are no monitors.
    val hasErrors = results
        .values
        .any { it is MonitorError }

    loadingLiveData.value = OneShot(hasErrors)
    state.update { it.copy(isUpdating = false, results = results) }
}
