/*
 * Shows the pending events as a lazy list inside the fragment scaffold. The view model comes from
 * Koin, and its events flow is collected as Compose state. Each event becomes a row keyed by its
 * uuid, made of the names its type carries and its date.
 */
package net.cylerel.app.pendingevents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.ui.components.scaffold.OCFragmentScaffold
import org.koin.androidx.compose.koinViewModel
import pendingevents.PendingEvent
import pendingevents.PendingEventSensorUpdate
import pendingevents.PendingEventTaskComment
import pendingevents.PendingEventZenreVo
import pendingevents.PendingEventsViewModel
import pendingevents.SyncEventCheckIn
import pendingevents.SyncEventIncident
import pendingevents.SyncEventOffSite
import pendingevents.SyncEventOnSite
import pendingevents.SyncEventReport

/**
 * The pending events screen (DeepLink.PendingEvents): the changes made on this device that the
 * server has not acknowledged yet, oldest first, as PendingEventsFragment titles it.
 */
@Parcelize
data object PendingEventsDestination : ParcelableScreen {

    override val key: String
        get() = "PendingEventsDestination"

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<PendingEventsViewModel>()
        val events by viewModel.events.collectAsState()
        OCFragmentScaffold(screenName = R.string.title_onsite_pending_events) {
            LazyColumn {
                // The uuid key keeps each row tied to its event when events are added or removed.
                // A duplicate uuid in one list makes LazyColumn throw.
                items(events, key = { it.uuid }) { PendingEventRow(it) }
            }
        }
    }
}

/** One pending event: what it is about (its task, sensor or incident) and when it was made. */
@Composable
private fun PendingEventRow(event: PendingEvent) {
    // Event types not listed here fall to the else branch and show an empty first line with only
    // their date below. For example, a SyncEventOnSite with monitor "A" and sensor "B" yields
    // ["A", "B"].
    val about = when (event) {
        is SyncEventReport -> listOf(event.monitorName)
        is SyncEventOnSite -> listOf(event.monitorName, event.sensorName)
        is SyncEventCheckIn -> listOf(event.monitorName, event.sensorName)
        is SyncEventOffSite -> listOf(event.monitorName, event.sensorName)
        is SyncEventIncident -> listOf(event.name)
        is PendingEventZenreVo -> listOf(event.sensorName)
        is PendingEventSensorUpdate -> listOf(event.sensorName)
        is PendingEventTaskComment -> listOf(event.monitorName)
        else -> emptyList()
    }
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        // Null names are dropped before joining, so ["A", null] shows "A" with no stray separator.
        Text(about.filterNotNull().joinToString(" · "))
        // Each row builds a short date-and-time formatter for the default locale.
        Text(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(event.date))
    }
}
