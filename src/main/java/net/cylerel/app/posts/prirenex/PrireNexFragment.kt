/*
 * Hosts a Compose screen in a fragment and gives the screen this fragment as a reference. When the
 * view is created, it collapses the top bar and hides the bottom app bar.
 */
package net.cylerel.app.posts.prirenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import bars.findBottomAppBar
import bars.findTopBar
import theme.OvercTheme

/**
 * A Fragment that displays the list of user seens for a post.
 */
internal class PrireNexFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposal follows the view's lifecycle rather than the fragment's, so each recreated view
        // builds a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OvercTheme(null) {
                PrireNexScreen(fragment = this@PrireNexFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either bar is not found, that call is skipped.
        findTopBar(fragment = this)?.collapse()
        findBottomAppBar(fragment = this)?.hide()
    }
}
