package net.cylerel.app.stats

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

/**
 * Data display fragment rendered with Compose.
 */
class DataFragment : Fragment() {

    /**
     * Lifecycle callback for view creation.
     * Builds the Compose view holding the data content.
     *
     * @param inflater Used to inflate the fragment's layout
     * @param container Optional view group parent
     * @param savedInstanceState Saved instance state if available
     * @return The root view of this fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext() does not throw here because the fragment is attached while its view is
        // created.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed,
            // matching the view returned here.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OverCAndroidTheme(null) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            DataContent(fragment = this@DataFragment)
                        }
                    )
                }
            }
        }
    }

    /**
     * Lifecycle callback after view is created.
     * Sets up the bottom app bar.
     *
     * @param view The view returned by onCreateView
     * @param savedInstanceState Saved instance state if available
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both references are nullable and skipped when unset. The bar is shown without selecting
        // an item.
        bottomBarState?.show()
        bottomAppBar?.show()
    }
}
