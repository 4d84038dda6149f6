/*
 * Shows SensorOverviewScreen full-size in the app theme inside a ComposeView, and hides the host's
 * bottom bar and floating buttons once the view exists.
 */
package net.cylerel.app.sensordetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import bottombar.getBottomAppBar
import bottombar.getBottomBarHost
import bottombar.hideBottomBar
import bottombar.removeFabs
import theme.OAAppTheme

class SensorOverviewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is released with the view lifecycle, so a new one is built each time
            // the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OAAppTheme(null) {
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                        SensorOverviewScreen()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Either call is skipped when its host or bar is absent.
        getBottomBarHost()?.hideBottomBar()
        getBottomAppBar()?.removeFabs()
    }
}
