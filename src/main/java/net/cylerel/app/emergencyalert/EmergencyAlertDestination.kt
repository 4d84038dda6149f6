/*
 * Shows the emergency alert route as a navigator screen; the route's back action pops this screen
 * off the navigator that hosts it.
 */
package net.cylerel.app.emergencyalert

import androidx.compose.runtime.Composable
import app.emergency.ui.EmergencyAlertRoute
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen

/** The emergency alert screen (DeepLink.EmergencyAlert, the action menu's alert item). */
@Parcelize
data object EmergencyAlertDestination : ParcelableScreen {

    override val key: String
        get() = "EmergencyAlertDestination"

    @Composable
    override fun Content() {
        // currentOrThrow throws when the screen is composed outside a Voyager navigator.
        val navigator = LocalNavigator.currentOrThrow
        EmergencyAlertRoute(navigateBack = { navigator.pop() })
    }
}
