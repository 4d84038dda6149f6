package net.cylerel.app.incidentfeed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen

/**
 * The root of the incidents tab. Its body is the incident feed (solvelin/IncidentFeedScreenKt,
 * issue 11), which is not in the build yet; until then the tab shows an empty page.
 */
@Parcelize
data object IncidentsDestination : ParcelableScreen {

    override val key: String
        get() = "IncidentsDestination"

    @Composable
    override fun Content() {
        Box(modifier = Modifier.fillMaxSize())
    }
}
