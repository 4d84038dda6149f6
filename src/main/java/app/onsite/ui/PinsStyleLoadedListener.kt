/*
 * Fills the PINS source once the style has loaded. When both latitude and longitude are given,
 * they produce a single pin. Otherwise the pins come from the view state's mapPinItems, which is
 * at most one pin: the selected coordinates or the initial ones. Every pin gets the PIN_COLOR
 * property BLUE, and the pin layer is then made visible.
 */
package app.onsite.ui

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import net.cylerel.app.maps.PinSelectionMapFragment

class PinsStyleLoadedListener(
    private val fragment: PinSelectionMapFragment,
    private val latitude: Double?,
    private val longitude: Double?,
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        // The style can load after the fragment's view is gone.
        if (fragment.binding == null) {
            return
        }

        val pinSource = style.getSourceAs<GeoJsonSource>("PINS")
        // Both coordinates must be non-null, otherwise the view-state pins are used instead.
        if (pinSource != null && latitude != null && longitude != null) {

            // Show only the given pin
            pinSource.featureCollection(
                FeatureCollection.fromFeature(
                Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
                    .apply {
                        addStringProperty("PIN_COLOR", "BLUE")
                    }
            ))
        } else if (pinSource != null) {

            // Otherwise show the pins of the view state
            val features = fragment.viewModel().state.value.mapPinItems.map { pin ->
                Feature.fromGeometry(Point.fromLngLat(pin.longitude, pin.latitude))
                    .apply {
                        addStringProperty("PIN_COLOR", "BLUE")
                    }
            }
            // An empty mapPinItems clears the source.
            pinSource.featureCollection(FeatureCollection.fromFeatures(features))
        }

        // The pin layer is shown only when the PINS source exists.
        if (pinSource != null) {
            val pinLayer = style.getLayer("symbol-layer-pin-data")
            if (pinLayer != null) {
                pinLayer.visibility(Visibility.VISIBLE)
            }
        }
    }
}
