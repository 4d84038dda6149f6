/*
 * Routes four platform callbacks to the wrapped object, casting it anew in each. The photo-picker
 * result is the main path: picked URIs are cut to the room left under the camera screen's capture
 * limit, a toast reports any overflow, and the rest go to the view model.
 */
package app.bridge

import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityManagerCompat
import com.google.android.material.search.SearchBar
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.MapboxMap
import net.cylerel.app.camera.CameraFragment
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class PhotoPickerCallback(private val target: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    ActivityResultCallback<Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    MapLoadingErrorDelegate {
    override fun onActivityResult(uris: Any?) {
        val allUris = uris as List<*>
        var intent = "photoPicker: $allUris"
        Timber.d(intent)

        var fragment = target as CameraFragment
        // How many picked items still fit into the capture limit
        var singleCaptureInt = when (fragment.isSingleCapture) {
            true -> 1
            false -> fragment.captureToLimit - fragment.viewModel.state.value.mediaItems.size
        }

        var subList = allUris.take(singleCaptureInt)
        // With 5 picked and room for 3, only 3 are kept and the toast shows.
        if (allUris.size > subList.size) fragment.showLimitToast()

        // With zero room the kept list is empty, so nothing is added, although the toast still
        // fires for any pick.
        if (!subList.isEmpty()) {
            fragment.viewModel.addPhotos(subList, fragment.requireContext())
        }
    }
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (target as AtomicReference<Any?>).set(completer)
        return "mReleasedFuture"
    }
    override fun onTouchExplorationStateChanged(value: Boolean) {
        (target as SearchBar).setFocusableInTouchMode(value)
    }
    override fun sendMapLoadingError(error: MapLoadingError) {
        MapboxMap.v(target as MapboxMap, error)
    }
}
