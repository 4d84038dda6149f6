package net.cylerel.app.forcereset

import androidx.compose.runtime.Composable
import app.password.ui.ForceResetRoute
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.TabRootDestination
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The forced password/PIN reset (ForceResetRoute) that the data-sync screen opens when the signed-in
 * user's entry asks for one; once the new password or PIN is set (or the failure is cancelled) the
 * tab shell replaces it.
 */
@Parcelize
data class ForceResetDestination(val forcePasswordReset: Boolean, val forcePinCodeReset: Boolean) : ParcelableScreen {

    override val key: String
        get() = "ForceResetDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        ForceResetRoute(
            args = NavigationArgs.ForceResetArgs(forcePasswordReset, forcePinCodeReset),
            navigateToHome = { navigator.replaceAll(TabRootDestination) },
        )
    }
}
