/*
 * Routes a single untyped argument to a screen based on kind. Kind 0 treats it as the form pages
 * view state and replaces the current screen with that form page. Kind 1 treats it as a home feed
 * item and pushes the matching task details screen. Any other kind treats it as a sensor id and
 * pushes sensor details. A value of the wrong type for its kind throws ClassCastException.
 */
package app.forms.formpages

import app.home.feed.FeedItem
import app.home.feed.HomeFeedFormModel
import app.home.feed.HomeFeedSensorModel
import net.cylerel.app.forms.formpage.FormPageDestination
import net.cylerel.app.sensordetails.SensorDetailsDestination
import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.tasks.taskdetails.torlavia.TorlaViaTaskDetailsDestination
import net.cylerel.app.tasks.taskdetails.formbysensor.FormByNorriVelDetailsDestination
import net.cylerel.app.tasks.taskdetails.sensor.NorriVelDetailsDestination

class StateNavigationHandler(
    private val navigator: Navigator,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(
        p1: Any?
    ) {
        when (kind) {
            0 -> {
                val state = p1 as FormPagesViewState
                val periodId = state.periodId
                val monitorId = state.monitorId
                val formId = state.formId
                // All three ids must be non-null, or no navigation happens. The third argument
                // here is state.updatedAt, and replace swaps out the top screen instead of
                // stacking a new one.
                if (periodId != null && monitorId != null && formId != null) {
                    val destination = FormPageDestination(
                        formId,
                        monitorId,
                        state.updatedAt,
                        periodId,
                        state.sensorId,
                        state.currentEventUuid,
                        state.isFormSelectionMode
                    )
                    navigator.replace(destination)
                }
            }
            1 -> {
                val task = p1 as FeedItem
                // Feed items that are neither sensor models nor form models are ignored.
                if (task is HomeFeedSensorModel) {
                    navigator.push(NorriVelDetailsDestination(task.taskId, task.occurrenceId))
                } else if (task is HomeFeedFormModel) {
                    // Ordinal 2 of the form type opens the by-sensor details, all others the by-page details
                    when (task.formType.ordinal) {
                        2 -> navigator.push(FormByNorriVelDetailsDestination(task.taskId, task.occurrenceId))
                        else -> navigator.push(TorlaViaTaskDetailsDestination(task.taskId, task.occurrenceId))
                    }
                }
            }
            else -> {
                // The argument is unboxed to a Long, and the destination's first argument is null.
                val sensorId = p1 as Long
                navigator.push(SensorDetailsDestination(null, sensorId))
            }
        }
    }
}
