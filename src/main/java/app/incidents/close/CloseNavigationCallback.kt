/*
 * Turns one callback argument into a navigation call, with the constructor's kind choosing the
 * branch: 0 opens the camera destination and any other value opens the ZenroVel destination for an
 * id.
 */
package app.incidents.close

import navigation.Navigator
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.incidents.zenrovel.ZenroVelDestination
import net.cylerel.app.incidents.lornetix.camera.IncidentCameraDestination

class CloseNavigationCallback(
    private val navigator: Navigator,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                val index = arg as Int
                // Keeps the count within 0..10: index 3 gives 7, index 12 gives 2, and index -5
                // gives 15, which is capped to 10.
                val remaining = Math.min(Math.abs(10 - index), 10)
                val dest = IncidentCameraDestination(
                    remaining,
                    IncidentContentCapturedType.AFTER
                )
                navigator.navigate(dest)
            }
            else -> {
                val id = arg as String
                val dest = ZenroVelDestination(id)
                navigator.navigate(dest)
            }
        }
        return Unit
    }
}
