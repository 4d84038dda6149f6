package net.cylerel.app.incidentreports.reports

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.database2.DatabaseHolder
import app.reportcontent.DatabaseReportQuerySource
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject

/** The stored reports of one incident (by its server id), newest first: name and status. */
@Parcelize
data class IncidentReportsDestination(val incidentId: Long) : ParcelableScreen {

    override val key: String
        get() = "IncidentReportsDestination($incidentId)"

    @Composable
    override fun Content() {
        val holder = koinInject<DatabaseHolder>()
        val reports by remember(incidentId) {
            DatabaseReportQuerySource(holder).observeContentsById(incidentId.toString())
        }.collectAsState(emptyList())
        LazyColumn {
            items(reports) { report ->
                Column(Modifier.padding(16.dp)) {
                    Text(report.name ?: "")
                    Text(report.reportStatus.name)
                }
            }
        }
    }
}
