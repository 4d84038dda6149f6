/*
 * Hosts the beacon scanner Compose screen in a fragment. onCreateView builds a ComposeView that
 * renders BeaconScannerScreen under OCTheme and hands it the fragment itself, then onViewCreated
 * adjusts the shared top and bottom app bars.
 */
package net.cylerel.app.beacons

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import extensions.findBottomAppBar
import extensions.findTopAppBar
import theme.OCTheme

class BeaconScannerFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle being destroyed, which
            // for a fragment is its view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                OCTheme(null) {
                    BeaconScannerScreen(fragment = this@BeaconScannerFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe calls leave the bars untouched when the lookup returns null.
        findTopAppBar(this)?.reset()
        findBottomAppBar(this)?.restore()
    }
}
