// Stand-in for the Mapbox gestures plugin (not served here; `mapplugin.gestures` is its renamed
// `MapView.gestures`): it keeps the tap and long-press listeners the app adds to a map view, so the
// one who taps (a test) hands them the tapped point.
package mapplugin

import com.mapbox.maps.MapView
import java.util.WeakHashMap
import mapgesture.PointCallback
import mapgesture.PointConsumer

class GesturesPlugin {
    val clickListeners = mutableListOf<PointCallback>()
    val longClickListeners = mutableListOf<PointConsumer>()

    fun addClickListener(listener: PointCallback) {
        clickListeners += listener
    }

    fun addLongClickListener(listener: PointConsumer) {
        longClickListeners += listener
    }
}

private val plugins = WeakHashMap<MapView, GesturesPlugin>()

/** The gestures of this map view. */
val MapView.gestures: GesturesPlugin
    get() = synchronized(plugins) { plugins.getOrPut(this) { GesturesPlugin() } }
