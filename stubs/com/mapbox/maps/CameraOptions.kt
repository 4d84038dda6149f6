// Stand-in for Mapbox Maps (not served here): a camera (centre, zoom, bearing, pitch, padding),
// made with its Builder; a null field leaves the map's value as it is.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(
    val center: Point?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
    val padding: EdgeInsets?,
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        private var padding: EdgeInsets? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun build() = CameraOptions(center, zoom, bearing, pitch, padding)
    }
}

/** Stand-in for Mapbox Maps: insets in pixels. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/** Stand-in for Mapbox Maps: a point on the screen in pixels. */
data class ScreenCoordinate(val x: Double, val y: Double)
