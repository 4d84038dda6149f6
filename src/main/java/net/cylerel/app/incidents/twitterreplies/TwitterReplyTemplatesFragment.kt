/*
 * Shows the Twitter reply templates screen as Compose content inside a fragment. It holds no view
 * model and handles no navigation results. It builds the themed scaffold and, once the view
 * exists, hides both bottom bars.
 */
package net.cylerel.app.incidents.twitterreplies

import androidx.compose.ui.platform.ViewCompositionStrategy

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

import theme.OCTheme

class TwitterReplyTemplatesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed. It
        // therefore follows the fragment's view rather than the fragment, which can outlive its
        // view on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OCTheme(null) {
                OCScaffold { padding ->
                    TwitterReplyTemplatesSurface(
                        modifier = Modifier.padding(padding),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomBarController()?.hide()
        bottomAppBar()?.hide()
    }
}
