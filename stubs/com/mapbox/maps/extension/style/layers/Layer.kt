// Stand-in for Mapbox Maps (not served here): a style layer, by id, with its visibility, and the
// lookup of one in a style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

open class Layer(val layerId: String) {

    var visibility: Visibility = Visibility.VISIBLE
        private set

    fun visibility(value: Visibility): Layer = apply { visibility = value }
}

fun Style.getLayer(layerId: String): Layer? = layers[layerId]
