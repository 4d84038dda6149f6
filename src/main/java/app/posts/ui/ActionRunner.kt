/*
 * Runs one of four actions chosen by kind, casting target and callback to whatever that kind
 * needs. Kind 0 navigates to the summary of an alert's incident. Kind 1 hands a view state's
 * selected ids to a function. Kind 2 finishes showing the tasks map once it has loaded. Any other
 * kind flips a connection state between Active and null. A kind paired with the wrong argument
 * types throws ClassCastException.
 */
package app.posts.ui

import admin.monitors.addsensor.AddSensorToMonitorViewState
import app.tabroot.EmergencyAlert
import com.mapbox.maps.CameraOptions
import ni.ConnectionState
import items.CustomIncidentWithChildren
import location.centerPoint
import navigation.Navigator
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.maps.MapLoadState
import net.cylerel.app.tasks.tasksmaps.TasksMapFragment

class ActionRunner(
    val kind: Int,
    val target: Any?,
    val callback: Any?,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Only the alert's incidentUuid reaches the destination.
                val destination = IncidentSummaryDestination((callback as EmergencyAlert).incidentUuid)
                (target as Navigator).navigate(destination)
            }
            1 -> {
                // Whatever the function returns is discarded.
                val ids = (callback as AddSensorToMonitorViewState).selectedIds
                (target as Function1<Any?, Any?>).invoke(ids)
            }
            2 -> {
                val fragment = target as TasksMapFragment
                val binding = fragment.binding
                // With no binding nothing below runs, not even the list and overlay visibility
                // updates.
                if (binding != null) {
                    // Restores full opacity on the map view once the Loaded state arrives.
                    binding.mapView.setAlpha(1.0f)
                    if ((callback as MapLoadState.Loaded).recenter) {
                        // Keeps only CustomIncidentWithChildren items that have both coordinates,
                        // as (longitude, latitude) pairs. For example, three incidents with one
                        // lacking a latitude yield two pairs.
                        val filledMapEntries = fragment.viewModel.state.value.mapItems.flatMap { mapSensor ->
                            when (val item = mapSensor.item) {
                                is CustomIncidentWithChildren -> {
                                    val latitude = item.latitude
                                    val longitude = item.longitude
                                    if (latitude != null && longitude != null) listOf(longitude to latitude) else emptyList()
                                }
                                else -> emptyList()
                            }
                        }
                        val centerPosition = centerPoint(filledMapEntries)
                        // A null centre leaves the camera where it is.
                        if (centerPosition != null) {
                            val mapBinding = fragment.binding
                            if (mapBinding != null) {
                                val camera = f9.n_2.b(mapBinding.mapView)
                                val options = CameraOptions.Builder()
                                    .center(centerPosition)
                                    .zoom(17.0)
                                    .build()
                                // Moves the camera without animation
                                val animConfig = f9.w_2.a_2()
                                animConfig.b(0L)
                                camera.M(options, animConfig.a(), null)
                            }
                        }
                    }
                    // Runs whether or not recenter was requested.
                    val entriesBinding = fragment.binding
                    if (entriesBinding != null) {
                        // 0 and 8 are View.VISIBLE and View.GONE, so the entries panel shows only
                        // when listEntries has items.
                        entriesBinding.taskMapEntries.setVisibility(if (fragment.viewModel.state.value.listEntries.isNotEmpty()) 0 else 8)
                        // The !! relies on the null check just above, and the overlay becomes
                        // visible on every path that reaches here.
                        fragment.binding!!.mapOverlay.setVisibility(0)
                    }
                }
            }
            else -> {
                // Toggles between the active state and no state
                val isActive = (target as ConnectionState?) is ConnectionState.Active
                // callback receives the next state: null if target is Active, otherwise
                // ConnectionState.Active, including when target is null.
                val onChange = callback as Function1<Any?, Any?>
                if (isActive) {
                    onChange.invoke(null)
                } else {
                    onChange.invoke(ConnectionState.Active)
                }
            }
        }
    }
}
