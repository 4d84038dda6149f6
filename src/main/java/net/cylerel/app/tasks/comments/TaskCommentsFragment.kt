/*
 * Shows the task comments screen as a Compose tree inside a fragment. onCreateView builds a
 * ComposeView that renders TaskCommentsContent and passes it the fragment itself. onViewCreated
 * then makes the bottom bar visible once the view exists.
 */
package net.cylerel.app.tasks.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import appbars.bottomAppBar
import appbars.bottomBarState
import theme.OverCAndroidTheme

class TaskCommentsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes of the composition when the fragment's view lifecycle is destroyed, not
            // when the view is detached from a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OverCAndroidTheme(null) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            TaskCommentsContent(fragment = this@TaskCommentsFragment)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both references are nullable; when either one is null, its call is skipped.
        bottomBarState?.show()
        bottomAppBar?.show()
    }
}
