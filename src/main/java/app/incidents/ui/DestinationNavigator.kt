/*
 * Turns a single callback argument into a navigation call, with `kind` picking the destination.
 * Kind 0 builds a DalviRoDestination from category ids, kind 1 an EditTagDestination from a sensor
 * id string, and the default an IncidentCameraDestination sized from a count.
 */
package app.incidents.ui

import navigation.Navigator
import net.cylerel.app.admin.sensors.EditTagDestination
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.incidents.dalviro.DalviRoDestination
import net.cylerel.app.incidents.lornetix.camera.IncidentCameraDestination
import kotlin.math.abs
import kotlin.math.min

// class: DestinationNavigator
class DestinationNavigator(val navigator: Navigator, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The list is passed unchanged as the second constructor argument, with null first
                // and three true flags.
                val categoryIds = arg as List<Long>
                val destination = DalviRoDestination(null, categoryIds, true, true, true)
                navigator.navigate(destination)
            }
            1 -> {
                val sensorUuid = arg as String
                val destination = EditTagDestination(sensorUuid)
                navigator.navigate(destination)
            }
            else -> {
                val count = arg as Int
                // The first argument is the distance of count from 10, capped at 10. A count of 3
                // gives 7 and a count of 10 gives 0. A count of 25 gives abs(10 - 25) = 15, which
                // is capped to 10.
                val destination = IncidentCameraDestination(
                    min(abs(10 - count), 10),
                    IncidentContentCapturedType.AFTER,
                    28
                )
                navigator.navigate(destination)
            }
        }
    }
}
