package net.cylerel.app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.home.HomeDestinationSyncLambda
import app.tabroot.AllIncidentReportsViewModel
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject

/**
 * The root of the home tab: the home screen and its feed. Each time it shows (again) it shows the
 * tab bar (HomeDestinationSyncLambda, its content effect).
 */
@Parcelize
data object HomeDestination : ParcelableScreen {

    override val key: String
        get() = "HomeDestination"

    @Composable
    override fun Content() {
        val shell = koinInject<AllIncidentReportsViewModel>()
        LaunchedEffect(Unit, HomeDestinationSyncLambda(shell, null))
        Box(modifier = Modifier.fillMaxSize())
    }
}
