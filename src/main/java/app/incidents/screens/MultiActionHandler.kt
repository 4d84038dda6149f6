/*
 * Routes one argument to one of five actions chosen by kind, casting the shared target to whatever
 * that action needs. The actions are group-search navigation, a string callback, a keyboard
 * action, a map camera change, or binding a device-state item. A target that does not match its
 * kind fails with a ClassCastException at the cast.
 */
package app.incidents.screens

import androidx.compose.foundation.text.KeyboardActionScope
import app.core.navigation.Navigator
import com.mapbox.maps.CameraOptions
import f9.n_2
import f9.w_2
import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel
import net.cylerel.app.search.groups.GroupSearchDestination
import net.cylerel.app.things.map.ThingMapFragment
import net.cylerel.app.userprofile.UserDeviceStateItem
import z1.x1_2
import z1.b

// [kind] picks which of the bundled callbacks runs against [target].
class MultiActionHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val groupIds = value as List<String>
                // Only the group id list varies here; the other destination arguments are fixed.
                val destination = GroupSearchDestination(null, groupIds, true, true)
                (target as Navigator).navigate(destination)
            }
            1 -> {
                val name = value as String
                (target as (String) -> Unit).invoke(name)
            }
            2 -> {
                // The keyboard scope is cast but not otherwise used, and a null target turns this
                // action into a no-op.
                value as KeyboardActionScope
                (target as x1_2?)?.b()
            }
            3 -> {
                val cameraOptions = value as CameraOptions
                // The non-null assertion throws if the fragment's binding is null, so this action
                // must only run while the binding is set.
                val mapFragmentBinding = (target as ThingMapFragment).binding!!
                val mapboxMap = mapFragmentBinding.mapView.getMapboxMap()
                n_2.a(
                    mapboxMap,
                    cameraOptions,
                    w_2.a_2()
                        .apply { b(0L) }
                        .a()
                )
            }
            else -> {
                // Here the target is the model and the argument is the view, the reverse of the
                // other branches.
                val view = value as UserDeviceStateItem
                view.bind(target as DeviceStateApiModel)
            }
        }
    }
}
