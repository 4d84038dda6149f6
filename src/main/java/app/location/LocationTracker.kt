package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat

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
 * read it when they are built. No fix yet means no position. [start] listens to the device's
 * location service once location is granted.
 */
object LocationTracker {

    private val listener = LocationListener { onLocation(it) }

    /** The location service listened to (none before [start] could listen). */
    @Volatile
    private var listening: LocationManager? = null

    /**
     * Listens to the device's providers (GPS, network) once the app may read the location; the
     * last fix each knows is taken at once. Calls while it listens to that service do nothing.
     */
    @SuppressLint("MissingPermission")
    fun start(context: Context) {
        val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (listening === manager) return
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.allProviders.contains(it) }
        providers.forEach { provider ->
            manager.getLastKnownLocation(provider)?.let { onLocation(it) }
            manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, listener, Looper.getMainLooper())
        }
        if (providers.isNotEmpty()) listening = manager
    }

    private const val UPDATE_INTERVAL_MS = 10_000L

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
