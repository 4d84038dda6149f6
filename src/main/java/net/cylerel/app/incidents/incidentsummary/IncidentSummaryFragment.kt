/*
 * Shows the incident summary screen as Compose content inside a fragment and passes results
 * returned from other screens into its view model. onNavigationResult checks the result bundle for
 * four keyed entries: map pin, camera photo, form selection and mentions. For each entry that is
 * present with the expected type, it calls the matching view-model handler. The view model comes
 * lazily from Koin, and onViewCreated hides both bottom bars.
 */
package net.cylerel.app.incidents.incidentsummary

import A1.B1_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import fragmentext.bottomAppBar
import fragmentext.bottomBarController

import incidentsummary.IncidentSummaryViewModel

import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import theme.OCTheme

class IncidentSummaryFragment : Fragment(), NavigationResult {

    /**
     * Koin receives this fragment as a definition parameter, and the delegate resolves the view
     * model on first access.
     */
    private val viewModel by viewModel<IncidentSummaryViewModel> { parametersOf(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(B1_2.b_2)
        setContent {
            OCTheme(null) {
                OCScaffold { padding ->
                    IncidentSummarySurface(
                        modifier = Modifier.padding(padding),
                    )
                }
            }
        }
    }

    /**
     * Keys are checked independently in this order, so a bundle carrying several entries triggers
     * several handlers. A missing key, or a value of another type, gives null through as? and is
     * skipped.
     */
    override fun onNavigationResult(result: Bundle) {
        (result.get("MAP_RESULT") as? NavigationArgs.MapPinResult)?.let {
            viewModel.onMapPinSelected(it.latitude, it.longitude, it.timestamp)
        }
        (result.get("INCIDENT_CAMERA_RESULT") as? NavigationArgs.IncidentCameraResult)?.let {
            // A camera result without a bitmap is dropped.
            it.imageBitmap?.let { bitmap -> viewModel.onCameraPhotoSelected(bitmap) }
        }
        (result.get("INCIDENT_FORM_SELECTION_RESULT") as? NavigationArgs.IncidentFormSelectionResult)
            ?.selectedForms?.let { forms ->
                if (forms.isNotEmpty()) {
                    viewModel.onFormDataUpdated(forms)
                }
            }
        (result.get("INCIDENT_MENTIONS_RESULT") as? NavigationArgs.IncidentMentionsResult)?.let {
            viewModel.onMentionsSelected(it.mentions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomBarController()?.hide()
        bottomAppBar()?.hide()
    }
}
