/*
 * Shows the task header for loaded content by passing theme, task, headerInfo and details to
 * TaskHeaderView.show along with a click callback. The callback is a CallbackAction built from
 * onSensorSelected and state. It is rebuilt when composer.K(onSensorSelected) or composer.y(state)
 * returns true, or when its slot still holds i_2.a_2.a.
 */
package app.tasks.details

import actions.CallbackAction

import androidx.compose.runtime.i_2

import header.TaskHeaderView

import net.cylerel.app.core.Theme

import taskstate.LoadedTaskContent

import v0.e_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class SensorTabContent(
    private val theme: Theme,
    private val sensor: LoadedTaskContent,
    private val onSensorSelected: (Long) -> Unit,
    private val state: TaskDetailsState
) : Function3<e_2, i_2, Int, Unit> {

    override fun invoke(item: e_2, composer: i_2, changed: Int) {
        // The body runs unless changed and 17 equals 16 and composer.h() is true. For example,
        // changed 17 gives 17, so the body always runs. Changed 16 falls to composer.D() when h()
        // is true.
        if ((changed and 17) != 16 || !composer.h()) {
            val sensor = this.sensor
            val task = sensor.task
            composer.L(-1681099903)
            val onSensorSelected = this.onSensorSelected
            val callbackChanged = composer.K(onSensorSelected)
            val state = this.state
            val invalid = callbackChanged or composer.y(state)
            var local2: Any? = composer.w()
            if (invalid || local2 == i_2.a_2.a) {
                local2 = CallbackAction(5, onSensorSelected, state)
                composer.p(local2)
            }
            val onClick = local2 as Function0<Unit>
            composer.F()
            TaskHeaderView.show(theme, task, sensor.headerInfo, sensor.details, false, null, onClick, composer, 24576, 32)
        } else {
            composer.D()
        }
    }
}
