/*
 * Draws the on-site attendance screen from state that its caller holds: a search field, a sideways
 * row of status filters and a paged list of rows. Nothing is remembered here. Each text change,
 * filter tap and row tap goes back through a callback, and toOnSiteMenuItems gives the fixed
 * filter order with NONE first.
 */
package onsite.attendance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.onsite.OnSiteProgressDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

/** The statuses the attendance can be filtered by (NONE: all); the list pages per status (AttendanceQuery). */
internal fun OnSiteAttendanceViewState.toOnSiteMenuItems(): List<OnSiteEntryStatus> = listOf(
    OnSiteEntryStatus.NONE, OnSiteEntryStatus.CHECKED_IN, OnSiteEntryStatus.NOT_CLOSED,
    OnSiteEntryStatus.CLOSED, OnSiteEntryStatus.PENDING,
)

/**
 * The attendance's body: the search field, the status filter (the selected one in bold) and the
 * paged sensors with their entry status, last check-in status and zone; a tap opens the sensor.
 */
@Composable
internal fun OnSiteAttendanceBody(
    pagingItems: LazyPagingItems<OnSiteProgressDomainModel>,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    menuItems: List<OnSiteEntryStatus>,
    selectedEntry: OnSiteEntryStatus,
    onSelectEntry: (OnSiteEntryStatus) -> Unit,
    onSensorClick: (Long) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(searchText, onSearchTextChange, Modifier.fillMaxWidth().padding(8.dp), label = { Text(stringResource(R.string.onsite_search)) })
        LazyRow(Modifier.fillMaxWidth()) {
            items(menuItems) { status ->
                TextButton(onClick = { onSelectEntry(status) }) {
                    // Only the status equal to selectedEntry is bold, and the label is the enum
                    // name rather than a translated string.
                    Text(status.name, fontWeight = if (status == selectedEntry) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // itemCount includes rows that have not loaded yet. Reading pagingItems[index] tells
            // the pager which position is in view, so scrolling here is what loads further pages.
            items(pagingItems.itemCount) { index ->
                val item = pagingItems[index]
                if (item == null) {
                    // A null item is a position whose page has not arrived yet; the placeholder
                    // holds its place in the list until the page arrives.
                    AttendancePlaceholder()
                } else {
                    // clickable comes before padding so the whole padded row takes the tap. A row
                    // with no sensor does nothing when tapped, since there is no server id to
                    // open.
                    Row(Modifier.fillMaxWidth().clickable { item.sensor?.let { onSensorClick(it.serverId) } }.padding(12.dp)) {
                        Text(item.sensor?.name.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
                        // Shows the entry status and the last check-in status by enum name, joined
                        // by one space.
                        Text("${item.entryStatus.name} ${item.historyEntryStatus.name}", Modifier.weight(1f))
                        Text(item.zoneAccountName.orEmpty(), Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
