/*
 * A single-argument callback whose kind selects one of three actions: reporting a selected option
 * and collapsing its menu, returning a camera result and navigating up, or binding a work task
 * row. The secondary constructor fixes kind 2, storing the click callback as first and the task as
 * second, which the else branch reads back in that order.
 */
package app.incidents.screens

import androidx.compose.runtime.MutableState
import app.core.navigation.Navigator
import app.tabroot.ResultSetter
import lg.WorkTaskDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.home.work.WorkTaskItem

// [kind] picks which of the bundled callbacks runs.
class ResultHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    constructor(
        task: WorkTaskDomainModel,
        onClick: (WorkTaskDomainModel) -> Unit
    ) : this(2, onClick, task)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val option = value as SelectableOption?
                (first as (SelectableOption?) -> Unit).invoke(option)
                setExpanded(second as MutableState<Boolean>, false)
            }
            1 -> {
                val result = value as NavigationArgs.CameraResult?
                if (result != null) {
                    (first as ResultSetter).setResult(result, "CAMERA_RESULT")
                }
                (second as Navigator).navigateUp()
            }
            else -> {
                val view = value as WorkTaskItem
                view.bind(second as WorkTaskDomainModel, first as (WorkTaskDomainModel) -> Unit)
            }
        }
    }
}
