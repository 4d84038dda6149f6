/*
 * Shows the incident-reopen screen as a Compose view and asks before leaving it with edited text.
 * The view model is created through Koin and holds the screen state. On a back press the fragment
 * reads the view model's wasTextChanged flag and either asks for confirmation or navigates up
 * straight away. Results returned from other destinations add each camera file to the view model,
 * then let it remove deleted items using the same bundle.
 */
package net.cylerel.app.incidents.incidentreopen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nav.ExitConfirmable
import nav.navigateUp
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs.IncidentCameraResult
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.incidents.incidentreopen.IncidentReopenViewModel
import theme.OCTheme
import ui.findBottomAppBar
import ui.findFloatingActionButton

/**
 * Fragment for reopening an incident.
 */
class IncidentReopenFragment : Fragment(), NavigationResult, ExitConfirmable {
    /**
     * Koin creates the view model lazily on first access and passes this fragment as its
     * parameter.
     */
    private val viewModel: IncidentReopenViewModel by viewModel { parametersOf(this) }

    /**
     * Returns true on both paths, so the back press counts as handled even while the dialog waits
     * for an answer.
     */
    override fun handleBackPress(): Boolean {
        // Reads the state at the moment of the press, so edits made before then decide whether the
        // dialog appears.
        val isDirty = viewModel.state.value.wasTextChanged
        if (isDirty) {
            // Cancel only closes the dialog and keeps the user on the screen. Only the positive
            // button navigates up.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.incident_exit_dialog_title))
                .setMessage(getString(net.cylerel.app.shared.R.string.incident_reopen_exit_dialog_message))
                .setNegativeButton(net.cylerel.app.shared.R.string.common_cancel) { _, _ ->
                    // Do nothing
                }
                .setPositiveButton(net.cylerel.app.shared.R.string.common_yes_exit) { _, _ ->
                    navigateUp()
                }
                .show()
        } else {
            navigateUp()
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // so it is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OCTheme { ReopenContent() } }
        }
    }

    override fun onNavigationResult(result: Bundle) {
        // The safe cast gives null when the key is missing or holds another type, and then no
        // files are added.
        val cameraResult = result.get("INCIDENT_CAMERA_RESULT") as? IncidentCameraResult
        cameraResult?.files?.forEach { file ->
            viewModel.addFile(file)
        }
        // Runs for every result bundle, including bundles with no camera result.
        viewModel.removeDeleted(result)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls make this a no-op when the host has no floating action button or bottom app
        // bar.
        findFloatingActionButton()?.hide()
        findBottomAppBar()?.show()
    }
}
