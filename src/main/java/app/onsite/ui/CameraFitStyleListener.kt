/*
 * Prepares the map for one floor once its style has loaded. It hides every layer named in
 * pinConfigs, shows the layers listed for mapFloorConfig, then fits the camera to a square area
 * around the floor's coordinates using the floor's bearing. Finally it calls onCameraFit.
 */
package app.onsite.ui

import app.maps.config.MapFloorConfigDomainModel
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import geo.LatLngUtils
import net.cylerel.app.maps.PinSelectionMapFragment

class CameraFitStyleListener(
    private val fragment: PinSelectionMapFragment,
    private val pinConfigs: List<String>,
    private val mapFloorConfig: MapFloorConfigDomainModel?,
    private val onCameraFit: () -> Unit,
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        // The style can finish loading after the fragment's view is gone, and returning here also
        // skips onCameraFit.
        if (fragment.binding == null) {
            return
        }

        // Hide every given layer first
        var pinLayerForCurrentConfig: Layer?
        for (pinConfig in pinConfigs!!) {
            // Names with no matching layer in the style are skipped.
            pinLayerForCurrentConfig = style.getLayer(pinConfig)
            if (pinLayerForCurrentConfig != null) {
                pinLayerForCurrentConfig.visibility(Visibility.NONE)
            }
        }

        // Show the layers of the current floor
        if (mapFloorConfig!= null) {
            // Hiding runs first, so a layer named in both lists ends up visible.
            mapFloorConfig.layerIds?.let { layerIds ->
                for (layerId in layerIds) {
                    val layersForCurrentFloor = style.getLayer(layerId)
                    layersForCurrentFloor?.let {
                        it.visibility(Visibility.VISIBLE)
                    }
                }
            }
        }

        // Fit the camera to the floor's bounding area
        val boundingMeters = mapFloorConfig?.boundingMeters

        if (mapFloorConfig != null  && mapFloorConfig.longitude != null && mapFloorConfig.latitude != null) {
            // Both corners start from the floor center and use half of boundingMeters, at headings
            // 45.0 and 225.0. A boundingMeters of 200 passes 100.0, and null passes 0.0, which
            // makes both corners equal the center.
            val northEast = LatLngUtils.offset(
                LatLng(mapFloorConfig.latitude!!, mapFloorConfig.longitude!!),
                (boundingMeters?.toDouble() ?: 0.0) / 2,
                45.0
            )
            val southWest = LatLngUtils.offset(
                LatLng(mapFloorConfig.latitude!!, mapFloorConfig.longitude!!),
                (boundingMeters?.toDouble() ?: 0.0) / 2,
                225.0
            )

            // Padding is zero and pitch is forced to 0.0. The callback reads the binding again
            // through safe calls because the view may be gone by then.
            fragment.binding!!.mapView.mapboxMap.cameraForCoordinates(
                arrayOf(
                    Point.fromLngLat(southWest.longitude, southWest.latitude),
                    Point.fromLngLat(northEast.longitude, northEast.latitude)
                ).asList(),
                CameraOptions.Builder()
                    .bearing(mapFloorConfig.bearing)
                    .pitch(0.0)
                    .build(),
                EdgeInsets(0.0, 0.0, 0.0, 0.0),
                null,
                null
            ) { cameraOptions ->
                fragment.binding?.mapView?.mapboxMap?.setCamera(cameraOptions)
            }
        }

        // Reached whether or not a camera fit was requested, as long as the binding existed.
        onCameraFit()
    }

}
