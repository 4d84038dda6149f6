/*
 * Puts the composable for this screen inside a fragment and, once the view exists, shows and
 * resets the bottom bar. The fragment is passed to the content so the composable can act through
 * it.
 */
package net.cylerel.app.incidents.dalviro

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

class DalviRoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GemeenteApp(null) {
                    DalviRoContent(fragment = this@DalviRoFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this screen brings the bar back to its
        // reset, visible state.
        findBottomBarState()?.let {
            it.show()
        }
        findBottomAppBar()?.let {
            OCBottomAppBar.reset(it)
        }
    }
}
