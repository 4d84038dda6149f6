// Stand-in for Mapbox Maps (not served here): a map loading error (its message) and the delegate a
// map hands such errors to; the stand-in map loads nothing, so nothing makes one.
package com.mapbox.maps

class MapLoadingError(val message: String)

fun interface MapLoadingErrorDelegate {
    fun sendMapLoadingError(error: MapLoadingError)
}
