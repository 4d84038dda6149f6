package work

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lg.LatestIncidentDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.features.user.UserSummary

/** The kinds of the work list's rows (a lazy list reuses a row only for one of its own kind). */
enum class WorkListContentType { LABELED_HEADER, INCIDENT, INCIDENTS_FOOTER }

/** A section's title in the work list. */
@Composable
fun LabeledHeader(label: String) {
    Text(label, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}

/** One of the latest incidents: its name and who reported it; tapping it opens it ([onClick] with its uuid). */
@Composable
fun LatestIncidentItem(incident: LatestIncidentDomainModel, onClick: (Incident) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick(incident.incidentUuid) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(incident.name.orEmpty(), style = MaterialTheme.typography.body1)
        (incident.user as? UserSummary)?.let { user ->
            Text(listOfNotNull(user.firstName, user.lastName).joinToString(" "), style = MaterialTheme.typography.caption)
        }
    }
}

/** Below the latest incidents: all of them ([onClick]). */
@Composable
fun IncidentsFooter(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.work_all_incidents)) }
}
