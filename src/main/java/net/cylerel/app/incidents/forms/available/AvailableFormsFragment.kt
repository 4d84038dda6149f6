/*
 * Hosts the list of available forms as Compose UI in a fragment and restores the bottom bar to a
 * visible, reset state each time the fragment's view is created. The fragment hands itself to the
 * composable so it can reach fragment APIs.
 */
package net.cylerel.app.incidents.forms.available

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

class AvailableFormsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives until the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GemeenteApp(null) {
                    AvailableFormsContent(fragment = this@AvailableFormsFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If either the bar state or the bar is not found, that step is skipped.
        findBottomBarState()?.let {
            it.show()
        }
        findBottomAppBar()?.let {
            OCBottomAppBar.reset(it)
        }
    }
}
