/*
 * Hosts the monitor editing screen as a Compose view, backed by an EditMonitorViewModel built from
 * the fragment arguments. Once the view exists it removes the back callback that findBackCallback
 * finds and hides the bottom app bar. Back presses use the view model's dirty flag to choose
 * between a discard dialog and navigating up. Results from other screens add sensor or account ids
 * to the view model.
 */
package net.cylerel.app.admin.monitors

import navigation.BackNavigation
import navigation.OnBackPressedHandler
import app.monitor.edit.EditMonitorViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.ScreenContainer
import ui.UnsavedChangesDialog
import ui.findBackCallback
import ui.findBottomAppBar

class EditMonitorFragment : Fragment(), NavigationResult, OnBackPressedHandler {

    /**
     * Koin creates the view model lazily on first access and passes it the fragment's arguments
     * bundle, which may be null, as its parameter.
     */
    private val viewModel: EditMonitorViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view leaves its window.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ScreenContainer(null) {
                EditMonitorContent(fragment = this@EditMonitorFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findBackCallback()?.remove()
        findBottomAppBar()?.hide()
    }

    override fun onBackPressed(): Boolean {
        // With unsaved edits, the up navigation is handed to the discard dialog as its action
        // instead of running here. True is returned in both branches.
        if (viewModel.uiState.value.isDirty) {
            UnsavedChangesDialog.show(UnsavedChangesDialog.Type.DISCARD, context) {
                BackNavigation.navigateUp(this, null)
            }
        } else {
            BackNavigation.navigateUp(this, null)
        }
        return true
    }

    override fun onNavigationResult(result: Bundle) {
        // as? yields null when a key is absent or holds another type, so each result is applied
        // only if present. Both results can arrive in one bundle.
        val sensorSelection = result.get("SENSOR_SELECTION_RESULT") as? NavigationArgs.SensorSelectionResult
        val accountResult = result.get("ACCOUNT_RESULT") as? NavigationArgs.ContainerResult

        sensorSelection?.sensorIds?.let { viewModel.addSensors(it) }
        accountResult?.accountIds?.let { viewModel.addAccounts(it) }
    }
}
