/*
 * Forwards the loaded style to callback, but only while the fragment's binding still exists.
 */
package app.onsite.ui

import app.database.user.StyleCallback
import com.mapbox.maps.Style
import net.cylerel.app.maps.PinSelectionMapFragment

class StyleLoadedCallback(
    private val fragment: PinSelectionMapFragment,
    private val callback: StyleCallback
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        if (fragment.binding == null) {
            return
        }

        callback.invoke(style)
    }
}
