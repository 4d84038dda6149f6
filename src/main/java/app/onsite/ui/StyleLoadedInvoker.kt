package app.onsite.ui

import app.database.user.StyleCallback
import com.mapbox.maps.Style

/** Passes the loaded style on to the callback. */
class StyleLoadedInvoker(private val callback: StyleCallback) : Style.OnStyleLoaded {
    /**
     * Unlike StyleLoadedCallback, this calls back even when the fragment binding is gone.
     */
    override fun onStyleLoaded(style: Style) {
        callback.invoke(style)
    }
}
