/*
 * Handles a tap on the map by selecting the touched coordinates in the view model and placing the
 * pin there.
 */
package app.onsite.ui

import com.mapbox.geojson.Point
import mapgesture.PointCallback
import net.cylerel.app.maps.PinSelectionMapFragment

class PinMapClickListener(
    private val fragment: PinSelectionMapFragment
) : PointCallback {
    override fun onPoint(point: Point) {
        fragment.viewModel().selectLocation(
            latitude = point.latitude(),
            longitude = point.longitude()
        )
        // Uses the same coordinates that were just stored as the selection.
        fragment.placePin(point.latitude(), point.longitude())
    }
}
