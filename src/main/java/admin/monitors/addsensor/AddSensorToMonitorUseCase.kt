/*
 * Watches a stored sensor, turns stored monitor records into summaries, and sends a monitor update
 * to the cluster server. addSensorToMonitor builds the update request and picks an endpoint by
 * monitor type. It then PUTs the request, and on a returned body it syncs that monitor locally
 * before returning a result that carries the monitor's id. A blank cluster URL in preferences
 * stops the call before any request is made.
 */
package admin.monitors.addsensor

import app.monitor.edit.IncidentDetailsContentRecomposer
import app.monitor.edit.IncidentDetailsRouteRecomposer
import app.monitor.edit.RequestFailed
import app.monitor.edit.MonitorResult
import app.monitor.dao3.MonitorDao
import app.monitor.dao3.MonitorRecord
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sensor2.SensorDao
import app.sync.ConfigSyncer
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.flow.map
import monitor.MonitorMapper
import net.cylerel.app.admin.monitors.MonitorUpdateRequestModel
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import sensor.upload.SensorTickApi
import timber.log.Timber

class AddSensorToMonitorUseCase(
    private val sensorRepository: SensorDao,
    private val sensorFetcher: SensorTickApi,
    private val monitorDao: MonitorDao,
    private val sensorUiMapper: MonitorMapper,
    private val preferences: AppPreferences,
    private val monitorClient: ApiClientProvider,
    private val configSyncer: ConfigSyncer,
) {

    /**
     * Emits null while no sensor with that uuid is stored; otherwise each emitted sensor is passed
     * through the fetcher.
     */
    fun observeSensor(sensorUuid: String) =
        sensorRepository.findSensorByUuid(sensorUuid, 0L).map { it?.let { sensor -> sensorFetcher.fetch(sensor) } }

    suspend fun mapSensors(monitorIds: List<Long>) =
        (monitorDao.findByIds(monitorIds) as List<MonitorRecord>).map { sensorUiMapper.toSummary(it) }

    suspend fun addSensorToMonitor(
        monitorId: Long,
        monitorType: MonitorType,
        monitorCalculation: MonitorProgressCalculationStrategy?,
        startDate: Date?,
        endDate: Date?,
        assignedPageIds: List<Long>?,
        sensorIds: List<Long>?
    ): MonitorResult {

        val url = preferences.getClusterUrl()
        // A null or blank URL returns at once, so no request model is built and nothing is logged.
        if (url.isNullOrBlank()) return RequestFailed

        try {
            // Only a FORM_MONITOR with BY_REQUIRED_PAGES sends BY_ASSIGNED_SENSORS; every other
            // combination, including a null strategy, sends null.
            val model = MonitorUpdateRequestModel(
                monitorId = monitorId,
                startDate = startDate,
                endDate = endDate,
                addedSensorIds = sensorIds,
                addedPageIds = assignedPageIds,
                monitorProgressCalculation = if (monitorType == MonitorType.FORM_MONITOR && monitorCalculation == MonitorProgressCalculationStrategy.BY_REQUIRED_PAGES) MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS else null
            )
            Timber.d("Adding sensor to monitor $model")

            val response = monitorClient.apiClient.api.putMonitorUpdate(
                url + when (monitorType) {
                    MonitorType.SENSOR_MONITOR -> "/api/v1/monitor/sensor"
                    MonitorType.FORM_MONITOR -> "/api/v1/monitor/form"
                    else -> "/api/v1/monitor/onsite"
                }, "application/json", model
            )
            if (response.isSuccessful) {
                val model: MonitorApiModel? = response.body()
                if (model != null) {
                    Timber.d("Added sensor to monitor $model")
                    // The sync completes before the id result is returned.
                    coroutineScope { configSyncer.syncMonitor(model) }
                    return IncidentDetailsContentRecomposer(model.id)
                } else {
                    Timber.d("Added sensor to monitor but no id")
                }
            } else {
                Timber.i("Added sensor to monitor failed: ${response.code()} ${response.errorBody()}")
            }

        } catch (e: IOException) {
            // An IOException gives the route result, not RequestFailed; this catch must stay above
            // the Exception catch, which would otherwise take it.
            return IncidentDetailsRouteRecomposer
        } catch (e: Exception) {
            Timber.e("Added sensor to monitor ex: $e")
        }
        // Reached on an error status, an empty body or any non-IO exception.
        return RequestFailed
    }
}

/** A stored monitor as the add-to-monitors screen lists it (MonitorMapper's mapping). */
private fun MonitorMapper.toSummary(monitor: MonitorRecord) = MonitorMapper.toSummary(monitor)
