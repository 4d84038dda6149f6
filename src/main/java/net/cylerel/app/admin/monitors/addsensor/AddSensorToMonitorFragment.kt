/*
 * Shows the add-sensor screen as a Compose view whose content receives this fragment, backed by an
 * AddSensorViewModel built from the fragment arguments. Once the view exists it removes the back
 * callback that findBackCallback finds and hides the bottom app bar. Monitor ids returned from a
 * selection screen are fed into the view model.
 */
package net.cylerel.app.admin.monitors.addsensor

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addsensor.AddSensorViewModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.ScreenContainer
import ui.findBackCallback
import ui.findBottomAppBar

class AddSensorToMonitorFragment : Fragment(), NavigationResult {

    private val viewModel: AddSensorViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ScreenContainer(null) {
                    AddSensorContent(fragment = this@AddSensorToMonitorFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findBackCallback()?.remove()
        findBottomAppBar()?.hide()
    }

    /**
     * Only a MonitorSelectionResult stored under its key with non-null monitorIds reaches
     * addMonitors. Anything else in the bundle is ignored.
     */
    override fun onNavigationResult(result: Bundle) {
        (result.get("MONITOR_SELECTION_RESULT") as? NavigationArgs.MonitorSelectionResult)?.monitorIds
            ?.let { viewModel.addMonitors(it) }
    }
}
