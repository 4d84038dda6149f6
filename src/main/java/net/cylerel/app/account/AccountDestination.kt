package net.cylerel.app.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tabroot.AllIncidentReportsViewModel
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject

/**
 * The root of the account tab. Its body is the account page (AccountContent of AccountFragment,
 * issue 18), which is not in the code yet; until then the tab shows an empty page. Each time it
 * shows (again) it shows the tab bar.
 */
@Parcelize
data object AccountDestination : ParcelableScreen {

    override val key: String
        get() = "AccountDestination"

    @Composable
    override fun Content() {
        val shell = koinInject<AllIncidentReportsViewModel>()
        LaunchedEffect(Unit) { shell.setTabBarVisible(true) }
        Box(modifier = Modifier.fillMaxSize())
    }
}
