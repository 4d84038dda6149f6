package app.location

import android.location.Location
import android.os.SystemClock

/** A position fix as the events carry it: where, how fast and which way, how exact and how old. */
data class LocationFix(
    val longitude: Double,
    val latitude: Double,
    val heading: Float?,
    val altitude: Double?,
    val speed: Float?,
    val accuracy: Float?,
    val age: Long,
)

/**
 * The device's latest known position, as the location updates report it ([onLocation]); events
 * read it when they are built. No fix yet means no position.
 */
object LocationTracker {

    @Volatile
    var latestLocation: Location? = null
        private set

    fun onLocation(location: Location) {
        latestLocation = location
    }

    /** The latest fix, with its age in milliseconds; null before the first one. */
    fun currentFix(): LocationFix? = latestLocation?.let {
        LocationFix(
            longitude = it.longitude,
            latitude = it.latitude,
            heading = if (it.hasBearing()) it.bearing else null,
            altitude = if (it.hasAltitude()) it.altitude else null,
            speed = if (it.hasSpeed()) it.speed else null,
            accuracy = if (it.hasAccuracy()) it.accuracy else null,
            age = (SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos) / 1_000_000,
        )
    }
}
