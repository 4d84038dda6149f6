/*
 * Acts as a one-argument function whose behaviour is picked by the branch number, casting its
 * argument to the type each branch expects; a mismatched argument throws ClassCastException.
 * Branch 1 builds a TaskDetailsProgressTopItem from a Context, and branch 3 returns a label
 * holding a timeline id.
 */
package app.tasks.ui

import android.content.Context
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsProgressTopItem

class DispatchFunction(@JvmField val branch: Int) : (Any?)->Any? {


    override fun invoke(T: Any?) : Any? {
        return when (branch) {

            0 -> {
                val builder = T as T8.a_2.b_2

                // Each status name below is followed by an icon name. They are the same STATUS
                // strings that SmartTasksMapViewModel.buildFeatureCollection writes on sensor
                // features.
                with(builder.b) {
                    val getBuilder = T8.a_2.b_2("get")
                    getBuilder.d("STATUS")
                    add(getBuilder.a())
                }

                builder.d("NOT_SCANNED")
                builder.d("AMBER_SENSOR_ICON")

                builder.d("SUCCESS")
                builder.d("GREEN_SENSOR_ICON")

                builder.d("CONSECUTIVELY_MISSED")
                builder.d("RED_ERROR_SENSOR_ICON")

                builder.d("PREVIOUSLY_MISSED")
                builder.d("RED_SENSOR_ICON")

                builder.d("FAILURE")
                builder.d("RED_SENSOR_ICON")

                // fallback icon
                builder.d("GREEN_SENSOR_ICON")

                Unit
            }
            1 -> {
                TaskDetailsProgressTopItem(T as Context)
            }
            2 -> {
                val image = T as U8.a_2.a_3
                image.c = true
                Unit
            }
            3 -> "Offline Unscheduled Form ${(T as welleto.WelleToTimelineDomainModel).timelineId}"
            else -> {
                val element = T as kotlin.coroutines.CoroutineContext.Element
                // Returns the element only when it is a wc.z_2, otherwise null.
                element as? wc.z_2
            }
        }
    }

}
