// Stand-in for Mapbox Maps (not served here): a GeoJSON source holding the features it was given.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String) : Source(sourceId) {

    var data: FeatureCollection? = null
        private set

    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { data = value }
}
