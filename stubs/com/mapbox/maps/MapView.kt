// Stand-in for Mapbox Maps (not served here): the map view, plain, with the members the app calls.
// It holds its map (camera, style and what the style holds) and draws nothing.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val map = MapboxMap()

    /** The map this view shows (Kotlin callers read it as a property or call getMapboxMap()). */
    @get:JvmName("mapboxMap")
    val mapboxMap: MapboxMap get() = map

    fun getMapboxMap(): MapboxMap = map
}
