/*
 * Bundles five callbacks chosen by kind, with target as the captured value. Kind 3 is the map
 * path: it consumes a display-state event and, for a Ready state with a binding present, either
 * reloads the style or asks for the current one. On reload it first moves the camera to the
 * floor's coordinates when they are known. Both paths hand back the same StyleCallback. The other
 * kinds forward the argument to target or store navigation arguments.
 */
package app.di

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import events.Event
import app.database.user.StyleCallback
import mapstyle.StyleConfigurator
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.maps.MapDisplayState
import net.cylerel.app.maps.PinSelectionMapFragment
import pinselection.CurrentStyleListener
import pinselection.StyleLoadListener
import androidx.compose.runtime.setValue

class PinSelectionCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                G1.y_2.i(p1 as G1.B_2, target as String)
                return Unit
            }
            1 -> {
                val id = p1 as Long
                (target as (Any?) -> Any?)(id)
                return Unit
            }
            2 -> {
                p1 as B0.F0_2
                (target as () -> Any?)()
                return Unit
            }
            3 -> {
                val onEvent = p1 as Event<*>
                // A null from consume() is treated like Empty, and nothing happens.
                when (val event = onEvent.consume() as MapDisplayState?) {
                    null, is MapDisplayState.Empty -> {}
                    is MapDisplayState.Ready -> {
                        val fragment = target as PinSelectionMapFragment
                        val currentBinding = fragment.binding
                        // The binding is read and null-checked again below, so a null binding at
                        // either point skips the map work instead of failing.
                        if (currentBinding != null) {
                            Dj.f_2.f(currentBinding.mapView).b0()
                        }

                        val signedUrl = event.mapConfig?.styleUrl

                        val styleCallback = StyleCallback(2, fragment, event)

                        val binding = fragment.binding

                        if (binding != null) {
                            if (event.reloadStyle) {
                                // A style URL that is null, or that tc.q_2.M reports true for,
                                // falls back to a fixed default style address.
                                val style = if (signedUrl == null || tc.q_2.M(signedUrl)) "https://maps.example/styles/base/style.json" else signedUrl

                                val mapConfig = event.floorConfig
                                val lng = mapConfig?.longitude
                                val lat = mapConfig?.latitude

                                // The camera moves only when the floor config supplies both
                                // longitude and latitude; zoom is fixed at 20, and the animation
                                // options are built with 0L.
                                if (lng != null && lat != null) {
                                    val mapboxMap = f9.n_2.b(fragment.binding!!.mapView)
                                    mapboxMap.M(
                                        CameraOptions.Builder().apply {
                                            center(Point.fromLngLat(lng, lat))
                                            bearing(mapConfig?.bearing)
                                            zoom(20.0)
                                        }.build(),
                                        f9.w_2.a_2().apply { b(0L) }.a(),
                                        null
                                    )
                                }

                                // The style loads through StyleConfigurator with kind 2 and
                                // reports back through a StyleLoadListener that wraps the shared
                                // styleCallback.
                                fragment.binding!!.mapView.getMapboxMap().loadStyle(
                                    G0.g2_2.g(style, StyleConfigurator(fragment, 2)),
                                    StyleLoadListener(styleCallback)
                                )
                            } else {
                                // Without reloadStyle, the current style is requested instead, and
                                // it reaches the same styleCallback through CurrentStyleListener.
                                binding.mapView.getMapboxMap().getStyle(CurrentStyleListener(fragment, styleCallback))
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any remaining kind stores the camera editor arguments in the state holder held
                // by target.
                val args = p1 as NavigationArgs.CameraEditorArgs
                (target as androidx.compose.runtime.j0_2).setValue(args)
                return Unit
            }
        }
    }
}
