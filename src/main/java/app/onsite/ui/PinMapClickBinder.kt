/*
 * Registers tap and long-press handlers on the map once the style has loaded. Both handlers move
 * the selected location and the pin to the touched point.
 */
package app.onsite.ui

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import mapplugin.gestures
import net.cylerel.app.maps.PinSelectionMapFragment

class PinMapClickBinder(private val fragment: PinSelectionMapFragment
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // The style can load after the fragment's view is gone.
        if (fragment.binding == null) {
            return
        }

        val pinSource = style.getSourceAs<GeoJsonSource>("PINS")

        // Listeners are added only when the style has a PINS source and the screen state is not
        // read-only, so read-only screens never react to touches.
        if (pinSource != null && !fragment.viewModel().state.value.readOnly) {
            val clickListener = PinMapClickListener(fragment)
            val longClickListener = PinMapLongClickListener(fragment)
            fragment.binding!!.mapView.gestures
                .addClickListener(clickListener)
            fragment.binding!!.mapView.gestures
                .addLongClickListener(longClickListener)
        }
    }
}
