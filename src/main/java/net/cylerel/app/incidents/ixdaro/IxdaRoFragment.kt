/*
 * Shows the new-incident form as a Compose view and merges results from other destinations into
 * IncidentCreateViewModel. Each result bundle is checked separately for a map pin, camera files,
 * mentioned users and a category, each under its own key. A value that is present and has the
 * expected type updates its part of the view model. A value that is missing or has another type is
 * skipped, and the other parts stay as they are. A bundle with only a map result changes only the
 * position.
 */
package net.cylerel.app.incidents.ixdaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import create.IncidentCreateViewModel
import net.cylerel.app.core.navigation.NavigationArgs.IncidentCameraResult
import net.cylerel.app.core.navigation.NavigationArgs.DalviRoResult
import net.cylerel.app.core.navigation.NavigationArgs.IncidentMentionsResult
import net.cylerel.app.core.navigation.NavigationArgs.MapPinResult
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.OCTheme
import ui.findBottomAppBar
import ui.findFloatingActionButton

/**
 * Fragment for creating a new incident report.
 */
class IxdaRoFragment : Fragment(), NavigationResult {
    /**
     * Koin creates the view model lazily and passes this fragment as its parameter.
     */
    private val viewModel: IncidentCreateViewModel by viewModel { parametersOf(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OCTheme { CreateContent() } }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Hides the floating action button and shows the bottom app bar for this screen. Either
        // call does nothing if the view is absent.
        findFloatingActionButton()?.hide()
        findBottomAppBar()?.show()
    }

    override fun onNavigationResult(result: Bundle) {
        // The pin name and both coordinates are passed together, so one result sets the whole
        // position at once.
        val mapResult = result.get("MAP_RESULT") as? MapPinResult
        if (mapResult != null) {
            viewModel.updatePosition(mapResult.selectedPinName, mapResult.latitude, mapResult.longitude)
        }

        val cameraResult = result.get("INCIDENT_CAMERA_RESULT") as? IncidentCameraResult
        // Like the other results, files are only replaced when the bundle carries a camera result.
        if (cameraResult != null) {
            viewModel.updateFiles(cameraResult.files)
        }

        val mentionsResult =
            result.get("INCIDENT_MENTIONS_RESULT") as? IncidentMentionsResult
        if (mentionsResult != null) {
            // Gives the view model the user ids from the mentions result.
            viewModel.updateUserIds(mentionsResult.userIds)
        }

        val categoryResult =
            result.get("INCIDENT_CATEGORY_RESULT") as? DalviRoResult
        if (categoryResult != null) {
            // Passes the whole category result object to the view model.
            viewModel.updatePrimaryCategory(categoryResult)
        }
    }
}
