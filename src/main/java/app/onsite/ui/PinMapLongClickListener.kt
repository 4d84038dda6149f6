/*
 * Handles a long press exactly like a tap.
 */
package app.onsite.ui

import com.mapbox.geojson.Point
import mapgesture.PointConsumer
import net.cylerel.app.maps.PinSelectionMapFragment

class PinMapLongClickListener(
    private val fragment: PinSelectionMapFragment
) : PointConsumer {
    override fun onPoint(point: Point) {
        fragment.viewModel().selectLocation(
            latitude = point.latitude(),
            longitude = point.longitude()
        )
        // Uses the same coordinates that were just stored as the selection.
        fragment.placePin(point.latitude(), point.longitude())
    }
}
