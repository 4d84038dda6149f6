package net.cylerel.app.settings

import navigation.push
import net.cylerel.app.beacons.BeaconScannerDestination
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.settings.settingsScreen

/**
 * The settings screen as SettingsFragment shows it: back pops the fragment, a theme change
 * recreates the activity; its beacon scanner link opens the scanner to look at, as
 * SettingsDestination does.
 */
@Composable
fun SettingsContent(fragment: Fragment) {
    settingsScreen(
        navigateBack = { fragment.parentFragmentManager.popBackStack() },
        navigateToBeaconScanner = { push(fragment, BeaconScannerDestination(false, false, false)) },
        restartActivity = { fragment.activity?.recreate() },
    )
}
