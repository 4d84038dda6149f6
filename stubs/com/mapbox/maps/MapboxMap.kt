// Stand-in for Mapbox Maps (not served here): the map of a MapView, plain. It keeps the style it
// was given (loaded at once, no tiles fetched; a style file named by a file: URI gives the style its
// layers, other URIs an empty style) and its camera; fitting a camera to coordinates centres it on
// their middle.
package com.mapbox.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer

class MapboxMap {

    /** The loaded style, null until a style is loaded. */
    var style: Style? = null
        private set

    /** The camera last set. */
    var cameraState: CameraOptions = CameraOptions.Builder().build()
        private set

    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(styleUri)
        if (styleUri.startsWith("file:")) {
            val layers = org.json.JSONObject(java.net.URL(styleUri).readText()).optJSONArray("layers")
            for (i in 0 until (layers?.length() ?: 0)) loaded.addLayer(Layer(layers!!.getJSONObject(i).getString("id")))
        }
        style = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
    }

    /** Hands the style to [onStyleLoaded] when one is loaded. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) }
    }

    fun setCamera(options: CameraOptions) {
        cameraState = CameraOptions.Builder()
            .center(options.center ?: cameraState.center)
            .zoom(options.zoom ?: cameraState.zoom)
            .bearing(options.bearing ?: cameraState.bearing)
            .pitch(options.pitch ?: cameraState.pitch)
            .padding(options.padding ?: cameraState.padding)
            .build()
    }

    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
        result: (CameraOptions) -> Unit,
    ) {
        val center = if (coordinates.isEmpty()) camera.center else Point.fromLngLat(
            coordinates.map { it.longitude() }.average(),
            coordinates.map { it.latitude() }.average(),
        )
        result(
            CameraOptions.Builder()
                .center(center)
                .zoom(camera.zoom ?: maxZoom)
                .bearing(camera.bearing)
                .pitch(camera.pitch)
                .padding(coordinatesPadding)
                .build()
        )
    }

    /** The last loading error handed to the map (the stand-in loads nothing itself). */
    var loadingError: MapLoadingError? = null
        private set

    companion object {
        /** Hands a loading error to the map (R8's name, called by a `MapLoadingErrorDelegate`). */
        @JvmStatic
        fun v(map: MapboxMap, error: MapLoadingError) {
            map.loadingError = error
        }
    }
}
