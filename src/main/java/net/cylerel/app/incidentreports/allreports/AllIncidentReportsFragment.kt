/*
 * Hosts the all-reports screen as Compose content inside a fragment and puts the bottom bar into a
 * shown, reset state whenever the fragment's view is created. The composable receives the fragment
 * itself so it can call fragment APIs.
 */
package net.cylerel.app.incidentreports.allreports

import androidx.compose.ui.platform.ViewCompositionStrategy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import bottombar.findBottomAppBar
import bottombar.findBottomBarState

import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

import theme.GemeenteApp

class AllIncidentReportsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle, so
            // the UI outlives a temporary detach from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GemeenteApp(null) {
                    AllIncidentReportsContent(fragment = this@AllIncidentReportsFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either lookup may find nothing, in which case that step is skipped without error.
        findBottomBarState()?.let {
            it.show()
        }
        findBottomAppBar()?.let {
            OCBottomAppBar.reset(it)
        }
    }
}
