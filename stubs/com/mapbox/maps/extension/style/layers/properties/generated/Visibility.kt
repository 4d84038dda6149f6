// Stand-in for Mapbox Maps (not served here): whether a layer shows.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility { VISIBLE, NONE }
