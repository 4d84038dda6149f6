// Stand-in for Mapbox Maps (not served here): a map style, plain: its URI and the sources and layers
// it holds, by id.
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    val sources: MutableMap<String, Source> = LinkedHashMap()

    val layers: MutableMap<String, Layer> = LinkedHashMap()

    fun addSource(source: Source) {
        sources[source.sourceId] = source
    }

    fun addLayer(layer: Layer) {
        layers[layer.layerId] = layer
    }
}
