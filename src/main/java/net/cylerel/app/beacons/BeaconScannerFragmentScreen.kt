package net.cylerel.app.beacons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import navigation.navigateBack
import org.koin.androidx.compose.koinViewModel

/**
 * BeaconScannerFragment's content: the built scanner page (as BeaconScannerDestination shows it
 * with nothing to pick: a list to look at) over a view model of the fragment's; back leaves the
 * fragment.
 */
@Composable
fun BeaconScannerScreen(fragment: Fragment) {
    val viewModel = koinViewModel<BeaconScannerViewModel>(viewModelStoreOwner = fragment)
    val beacons by viewModel.beacons.collectAsState()
    BeaconScannerScreen(beacons = beacons, onBack = { navigateBack(fragment, null) }, onSelect = null)
}
