/*
 * Turns a clicked value into a call on the held Navigator: navKind 0 opens a user's profile by id,
 * 1 opens an incident summary from a string, and any other navKind routes a Task to one of three
 * task detail destinations. Each branch casts its argument without checking, so a caller must pass
 * the type its kind expects or a ClassCastException is thrown.
 */
package app.prirenex

import net.cylerel.app.core.navigation.Navigator
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.tasks.taskdetails.torlavia.TorlaViaTaskDetailsDestination
import net.cylerel.app.tasks.taskdetails.formbysensor.FormByNorriVelDetailsDestination
import net.cylerel.app.tasks.taskdetails.sensor.NorriVelDetailsDestination
import net.cylerel.app.userprofile.UserProfileDestination
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import tasks.FormTask
import tasks.MonitorTask
import tasks.SensorTask
import tasks.Task

// Navigation lambdas merged into one class; navKind selects which one runs.
internal class DestinationNavigator(
    private val navigator: Navigator,
    private val navKind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (navKind) {
            0 -> navigator.navigate(UserProfileDestination((value as UserSummaryDomainModel).id))
            1 -> navigator.navigate(IncidentSummaryDestination((value as String)))
            else -> {
                val target = value as Task
                // The checks run in order and the first match wins; a Task that is none of the
                // three subtypes matches nothing, so no navigation happens.
                when {
                    target is SensorTask -> navigator.navigate(
                        NorriVelDetailsDestination(target.taskId, target.monitorId)
                    )
                    // Only the progress strategy decides here: BY_ASSIGNED_SENSORS opens the
                    // form-by-sensor screen, and every other strategy opens the TorlaVia screen.
                    target is FormTask -> when (target.progressCalculationStrategy) {
                        MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS ->
                            navigator.navigate(FormByNorriVelDetailsDestination(target.taskId, target.monitorId))
                        else -> navigator.navigate(TorlaViaTaskDetailsDestination(target.taskId, target.monitorId))
                    }
                    target is MonitorTask -> when {
                        // Monitor type is checked before strategy, so a sensor monitor opens
                        // NorriVelDetailsDestination even when its strategy is
                        // BY_ASSIGNED_SENSORS.
                        target.monitorType == MonitorType.SENSOR_MONITOR ->
                            navigator.navigate(NorriVelDetailsDestination(target.taskId, target.monitorId))
                        target.progressCalculationStrategy == MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS ->
                            navigator.navigate(FormByNorriVelDetailsDestination(target.taskId, target.monitorId))
                        else ->
                            navigator.navigate(TorlaViaTaskDetailsDestination(target.taskId, target.monitorId))
                    }
                }
            }
        }
    }
}
