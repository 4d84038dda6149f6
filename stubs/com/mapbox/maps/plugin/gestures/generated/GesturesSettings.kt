// Stand-in for Mapbox Maps (not served here): the map's gesture settings, made with their Builder.
package com.mapbox.maps.plugin.gestures.generated

class GesturesSettings private constructor() {
    class Builder {
        fun build() = GesturesSettings()
    }
}
