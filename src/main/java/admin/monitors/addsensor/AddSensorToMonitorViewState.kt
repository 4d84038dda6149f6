package admin.monitors.addsensor

import app.monitor.edit.MonitorError
import app.monitor.edit.MonitorResult
import monitor.MonitorSummary
import sensor.upload.OnSiteSensor

/**
 * canSubmit and hasSubmissionErrors are computed once when the instance is built, so every copy()
 * works them out again from its own fields. A sensor id of 0 counts as not yet known.
 */
data class AddSensorToMonitorViewState(
    /**
     * Uuid of the sensor.
     */
    val sensorUuid: String,

    /**
     * [OnSiteSensor] containing the sensor.
     */
    val sensor: OnSiteSensor?,

    /**
     * Whether data is being loaded or not.
     */
    val loading: Boolean,

    /**
     * Whether sensor is being added to [monitors] or not.
     */
    val isUpdating: Boolean,

    /**
     * Ids of monitors; submitting needs at least one.
     */
    val monitorIds: List<Long>,

    /**
     * [List] of [MonitorSummary] to be updated with a sensor.
     */
    val monitors: List<MonitorSummary>,

    /**
     * Mapped outcome of updating [monitors] with a sensor.
     */
    val results: Map<Long, MonitorResult>
)
{
    /** Whether the sensor is known, nothing is loading or updating and monitor ids are present. */
    val canSubmit: Boolean =
        sensor != null
        && sensor.id != 0L
        && !loading
        && !isUpdating
        && monitorIds.isNotEmpty()

    /**
     * Whether a finished submission has any result that is a [MonitorError].
     */
    val hasSubmissionErrors: Boolean =
        results.isNotEmpty()
        && !isUpdating
        && results
            .values
            .any { it is MonitorError }
}
