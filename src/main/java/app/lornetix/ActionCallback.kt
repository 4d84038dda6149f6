/*
 * Runs one of four UI actions chosen by kind, casting target and argument to the types that branch
 * needs; a mismatched pair throws ClassCastException.
 */
package app.lornetix

import androidx.compose.runtime.MutableState
import com.mapbox.maps.CameraOptions
import f9.w_2
import f9.n_2
import kotlinx.coroutines.flow.update
import net.cylerel.app.R
import net.cylerel.app.incidentfeed.IncidentFeedErrorView
import net.cylerel.app.incidents.lornetix.photoeditor.IncidentPhotoEditorFragment
import net.cylerel.app.maps.PinSelectionMapFragment
import usecase.IncidentEventUseCase
import app.login.ItemDetails
import adapter.ViewBindingAdapter

class ActionCallback(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // The result is 1 once the item at this position passes the ViewBindingAdapter cast.
            val position = arg as Int
            ((target as IncidentPhotoEditorFragment).typeAdapter.itemAt(position) as ViewBindingAdapter).javaClass
            1
        }
        1 -> {
            val password = arg as String
            val viewModel = target as IncidentEventUseCase
            @Suppress("UNCHECKED_CAST")
            (viewModel.passwordState as MutableState<String?>).value = password
            viewModel.uiState.update {
                ItemDetails.copyWith(it as ItemDetails, false, null, null, 0, false, null, null, null, null, password, false, 3071)
            }
            Unit
        }
        2 -> {
            val cameraOptions = arg as CameraOptions
            val frag = target as PinSelectionMapFragment
            // Throws NullPointerException if the fragment's binding has already been cleared.
            val binding = frag.binding!!
            val mapboxMap = binding.mapView.mapboxMap
            val animationOptions = w_2.a_2()
            animationOptions.b(0L)
            n_2.a(mapboxMap, cameraOptions, animationOptions.a())
            Unit
        }
        else -> {
            // Every kind other than 0 to 2 lands here, and target becomes the retry action shown
            // with the error.
            val view = arg as IncidentFeedErrorView
            val message = view.getContext().getString(R.string.error_incidents_load)
            @Suppress("UNCHECKED_CAST")
            view.showError(message, target as () -> Unit)
            Unit
        }
    }
}
