package net.cylerel.app.settings

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.settings.SettingsContentSuspendLambda
import app.settings.settingsScreen
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.beacons.BeaconScannerDestination
import org.koin.compose.koinInject

/**
 * The settings screen, opened from the account page. Its content effect
 * (SettingsContentSuspendLambda) shows the tab bar; its beacon scanner link opens the scanner to
 * look at (BeaconScannerDestination with all three flags false).
 */
@Parcelize
data object SettingsDestination : ParcelableScreen {

    override val key: String
        get() = "SettingsDestination"

    @Composable
    override fun Content() {
        val shell = koinInject<TabShellViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val activity = LocalContext.current as? Activity
        LaunchedEffect(Unit, SettingsContentSuspendLambda(shell, null))
        settingsScreen(
            navigateBack = { navigator.pop() },
            navigateToBeaconScanner = { navigator.push(BeaconScannerDestination(false, false, false)) },
            restartActivity = { activity?.recreate() },
        )
    }
}
