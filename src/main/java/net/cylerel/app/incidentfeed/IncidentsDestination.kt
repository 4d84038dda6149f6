package net.cylerel.app.incidentfeed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tabroot.AllIncidentReportsViewModel
import solvelin.IncidentsRefreshCoroutine
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject

/**
 * The root of the incidents tab. Its body is the incident feed (solvelin/IncidentFeedScreenKt,
 * issue 11), which is not in the build yet; until then the tab shows an empty page. Each time it
 * shows (again) it shows the tab bar and asks for a refresh (IncidentsRefreshCoroutine, its content
 * effect).
 */
@Parcelize
data object IncidentsDestination : ParcelableScreen {

    override val key: String
        get() = "IncidentsDestination"

    @Composable
    override fun Content() {
        val shell = koinInject<AllIncidentReportsViewModel>()
        LaunchedEffect(Unit, IncidentsRefreshCoroutine(shell, null))
        Box(modifier = Modifier.fillMaxSize())
    }
}
