// Stand-in for Google Maps' LatLng (the Maps SDK is not served here): a latitude and longitude in
// degrees, as geo.LatLngUtils and CameraFitStyleListener use it.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
