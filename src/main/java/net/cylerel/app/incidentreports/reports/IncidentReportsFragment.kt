/*
 * Wraps the incident-reports screen in a fragment whose view is a Compose tree, and on each view
 * creation makes the bottom bar visible and resets it. onCreateView builds the UI first, and
 * onViewCreated then adjusts the bottom bar found from this fragment.
 */
package net.cylerel.app.incidentreports.reports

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

class IncidentReportsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is released only when the view tree's lifecycle is destroyed, not
            // merely on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GemeenteApp(null) {
                    IncidentReportsContent(fragment = this@IncidentReportsFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bar state or bar leaves that step out.
        findBottomBarState()?.let {
            it.show()
        }
        findBottomAppBar()?.let {
            OCBottomAppBar.reset(it)
        }
    }
}
