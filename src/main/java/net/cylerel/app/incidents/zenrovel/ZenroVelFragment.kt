/*
 * Shows the add-comment screen as a Compose view. There is no view model or result handling here,
 * and the fragment only adjusts the host's floating action button and bottom app bar once its view
 * exists.
 */
package net.cylerel.app.incidents.zenrovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import theme.OCTheme
import ui.findBottomAppBar
import ui.findFloatingActionButton

/**
 * Fragment for adding a comment to an incident.
 */
class ZenroVelFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the view's lifecycle is destroyed, not when the
            // fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OCTheme { CommentContent() } }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Either call does nothing when the host lacks that view.
        findFloatingActionButton()?.hide()
        findBottomAppBar()?.show()
    }
}
