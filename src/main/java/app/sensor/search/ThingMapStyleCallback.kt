/*
 * Acts as a one-argument callback with two behaviours: kind 0 ignores its argument and runs a
 * stored function. Any other kind consumes a map state event and, for a Ready state, clears the
 * map overlay and then either reuses the current style or positions the camera on the floor and
 * loads a new style. Both style paths finish by running StyleLoadedAction for the fragment and
 * state.
 */
package app.sensor.search

import app.events.ConsumableEvent
import app.mapui.MapStyleLambda
import app.ui.MapStyles
import app.utils.MapViewExtensions
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import mapcamera.AnimationOptions
import mapcamera.CameraPlugins
import net.cylerel.app.things.map.ThingMapFragment
import net.cylerel.app.things.map.ThingMapState
import ui.StyleLoadedAction
import ui.StyleLoadedListener
import ui.StyleReadyCallback

/**
 * One-argument callback whose behaviour is chosen by [kind].
 */
class ThingMapStyleCallback(private val owner: Any?, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value : Any?) {
        when (kind) {
            // The incoming value is ignored here.
            0 -> {
                (owner as Function0<*>).invoke()
            }
            else -> {
                // Takes the event's content. A null result or an Idle state leaves the map
                // untouched, and any other state that is not Ready throws
                // NoWhenBranchMatchedException.
                val mapState = (value as ConsumableEvent<*>).take() as ThingMapState?
                if (mapState != null && mapState !is ThingMapState.Idle) {
                    if (mapState !is ThingMapState.Ready) throw NoWhenBranchMatchedException()
                    val source = owner as ThingMapFragment
                    val binding = source.binding
                    if (binding != null) {
                        // Clears the overlay before any restyling or camera move.
                        MapViewExtensions.overlay(binding.mapView).clear()
                    }
                    var mapUrl: String? = mapState.mapConfig?.mapUrl
                    val onStyleLoaded = StyleLoadedAction(source, mapState)
                    val currentBinding = source.binding
                    if (currentBinding != null) {
                        if (!mapState.showFloorInfo) {
                            // Without floor info no new style is loaded; getStyle passes the
                            // current style to the callback.
                            currentBinding.mapView.getMapboxMap().getStyle(StyleReadyCallback(source, onStyleLoaded))
                        } else {
                            if (mapUrl.isNullOrBlank()) {
                                // A null or blank map URL falls back to the fixed default style.
                                mapUrl = "https://maps.tiles.example/styles/base/style.json"
                            }
                            val floorConfig = mapState.floorConfig
                            val longitude = floorConfig?.longitude
                            val latitude = floorConfig?.latitude
                            // The camera moves only when both coordinates exist. Duration 0 makes
                            // the move instant, at zoom 20 with the floor's bearing.
                            if (longitude != null && latitude != null) {
                                val camera = CameraPlugins.camera(source.binding!!.mapView)
                                val options = CameraOptions.Builder().apply {
                                    center(Point.fromLngLat(longitude, latitude))
                                    bearing(floorConfig?.bearing)
                                    zoom(20.0)
                                }.build()
                                val animation = AnimationOptions.Builder()
                                animation.duration(0L)
                                camera.moveTo(options, animation.build(), null)
                            }
                            // Loads the chosen style, and the listener runs onStyleLoaded once
                            // loading completes.
                            source.binding!!.mapView.getMapboxMap()
                                .loadStyle(MapStyles.style(mapUrl, MapStyleLambda(source, 3)), StyleLoadedListener(onStyleLoaded))
                        }
                    }
                }
            }
        }
    }
}
