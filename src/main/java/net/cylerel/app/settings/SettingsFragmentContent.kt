package net.cylerel.app.settings

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.settings.settingsScreen

/**
 * The settings screen as SettingsFragment shows it: back pops the fragment, a theme change
 * recreates the activity. The beacon scanner it links to is not in the code yet (as in
 * SettingsDestination), so that link does nothing.
 */
@Composable
fun SettingsContent(fragment: Fragment) {
    settingsScreen(
        navigateBack = { fragment.parentFragmentManager.popBackStack() },
        navigateToBeaconScanner = {},
        restartActivity = { fragment.activity?.recreate() },
    )
}
