package app.monitor.edit

/**
 * Outcome of adding a sensor to one monitor on the server (AddSensorToMonitorUseCase
 * .addSensorToMonitor), kept per monitor id by the add-to-monitor screen.
 */
sealed class MonitorResult

/** The server saved the monitor with the sensor; the id of the saved monitor. */
class IncidentDetailsContentRecomposer(val monitorId: Long) : MonitorResult()

/** A failed update: the server refused it or the request could not be made. */
sealed class MonitorError : MonitorResult()

/** No server address, a refused or empty answer, or any other failure. */
object RequestFailed : MonitorError()

/** The request failed on the network (an IOException). */
object IncidentDetailsRouteRecomposer : MonitorError()
