/*
 * Draws the on-site summary's pieces with Compose Material: the top bar, the tab row, the zones
 * tab, and the paged lists for the timeline and the progress. These functions hold no state of
 * their own. Every value comes in as a parameter and every tap goes out through a callback, so the
 * caller owns the tab, the search text and the picked account. Attendance taps pass four strings:
 * the period id, an OnSiteEntryStatus name, a zone id and a sensor account id, with "" for any
 * that is not given. Paged lists are walked by index inside a Column rather than a lazy list.
 */
package app.onsite.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.onsite.OnSiteProgressDomainModel
import app.onsite.OnSiteSensorAccountDomainModel
import app.onsite.OnSiteTaskSummary
import app.onsite.OnSiteTimelineDomainModel
import app.onsite.components.SensorAccountSelector
import net.cylerel.app.R
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/** The summary's top bar: the monitor's name and period status, back, scan and edit monitor. */
@Composable
fun OnSiteHeader(
    title: String,
    status: MonitorActivityPeriodStatus?,
    onBackClick: () -> Unit,
    onScanClick: () -> Unit,
    onEditMonitor: () -> Unit,
) {
    // Back is an icon with a localized description; scan and edit monitor are text buttons in the
    // actions slot.
    TopAppBar(
        title = {
            Column {
                Text(title)
                // A caption line appears only when a status is known, and it shows the enum's raw
                // name, not a localized label.
                if (status != null) Text(status.name, style = MaterialTheme.typography.caption)
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.onsite_back)) }
        },
        actions = {
            TextButton(onClick = onScanClick) { Text(stringResource(R.string.onsite_scan)) }
            TextButton(onClick = onEditMonitor) { Text(stringResource(R.string.onsite_edit_monitor)) }
        },
    )
}

/**
 * The zones tab: the tab row, the search field, the period's overview, its sensor accounts (a tap
 * opens their attendance, their chip picks them for the lists), its zones (a tap opens the zone's
 * attendance) and the latest check-ins and check-outs. The attendance callbacks take the period id,
 * the entry status and the zone and sensor account ids ("" for none).
 */
@Composable
fun OnSiteZoneOverlay(
    selectedTab: OnSiteSummarySelectedTab,
    timeline: LazyPagingItems<OnSiteTimelineDomainModel>,
    search: String,
    sensors: List<OnSiteSensorAccountDomainModel>,
    overview: OnSiteTaskSummary?,
    onAttendanceClick: (String, String, String, String) -> Unit,
    onAttendanceZoneClick: (String, String, String, String) -> Unit,
    onViewCommentClick: (String, String) -> Unit,
    onUpdateSearch: (String) -> Unit,
    sensorAccountSelector: SensorAccountSelector,
    onSensorClick: (id: String) -> Unit,
    onUserClick: (id: String) -> Unit,
    onZoneTabSelected: () -> Unit,
    onTimelineTabSelected: () -> Unit,
    onProgressTabSelected: () -> Unit,
) {
    // Until an overview arrives, the period id is "" for every attendance and comment callback;
    // for example, selectedPeriodId 42 becomes "42".
    val periodId = overview?.selectedPeriodId?.toString().orEmpty()
    Column(Modifier.fillMaxWidth()) {
        OnSiteTabRow(selectedTab, onZoneTabSelected, onTimelineTabSelected, onProgressTabSelected)
        OutlinedTextField(search, onUpdateSearch, Modifier.fillMaxWidth().padding(8.dp), label = { Text(stringResource(R.string.onsite_search)) })
        // The count row needs the overview; the sensor account chips and rows below draw from
        // sensors whether or not it is there.
        if (overview != null) {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                // Each count opens attendance for one status with no zone or account filter: on
                // site is CHECKED_IN, off site is CLOSED and pending is PENDING.
                Count(R.string.onsite_on_site, overview.onSiteCount, overview.onSitePercent) { onAttendanceClick(periodId, OnSiteEntryStatus.CHECKED_IN.name, "", "") }
                Count(R.string.onsite_off_site, overview.offSiteCount, overview.offSitePercent) { onAttendanceClick(periodId, OnSiteEntryStatus.CLOSED.name, "", "") }
                Count(R.string.onsite_pending, overview.pendingCount, overview.pendingPercent) { onAttendanceClick(periodId, OnSiteEntryStatus.PENDING.name, "", "") }
            }
        }
        // These chips only hand the account to the selector for filtering the lists; the full rows
        // below open attendance instead.
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            sensors.forEach { account ->
                TextButton(onClick = { sensorAccountSelector.select(account) }) { Text(account.name) }
            }
        }
        Divider()
        // Each row reads on site / off site / pending (expected), for example "North: 3 / 1 / 2
        // (6)". A tap opens attendance with status NONE and the account id as the fourth argument.
        sensors.forEach { account ->
            Text(
                "${account.name}: ${account.onSiteCount} / ${account.offSiteCount} / ${account.pendingCount} (${account.expectedCount})",
                Modifier.fillMaxWidth().clickable { onAttendanceClick(periodId, OnSiteEntryStatus.NONE.name, "", account.accountId.toString()) }.padding(8.dp),
            )
        }
        Divider()
        // Zone rows exist only with an overview; they pass the zone id as the third argument and
        // leave the sensor account id empty.
        overview?.zoneAccounts?.forEach { zone ->
            Text(
                "${zone.name}: ${zone.onSiteCount} / ${zone.offSiteCount}",
                Modifier.fillMaxWidth().clickable { onAttendanceZoneClick(periodId, OnSiteEntryStatus.NONE.name, zone.accountId.toString(), "") }.padding(8.dp),
            )
        }
        // The period's comments (the old summary's comment row, OnSiteCommentsSection); the monitor id is the destination's.
        Text(stringResource(R.string.onsite_comments), Modifier.fillMaxWidth().clickable { onViewCommentClick("", periodId) }.padding(8.dp))
        Divider()
        // The timeline is composed inside this same Column, so every index below itemCount is
        // drawn at once.
        OnSiteTimelineListContent(timeline, onSensorClick, onUserClick)
    }
}

/** The summary's tab row (zones, timeline, progress). */
@Composable
fun OnSiteTabRow(
    selectedTab: OnSiteSummarySelectedTab,
    onZoneTabSelected: () -> Unit,
    onTimelineTabSelected: () -> Unit,
    onProgressTabSelected: () -> Unit,
) {
    // The selected index is the enum's ordinal, so these Tab calls must stay in the enum's order:
    // ZONES, EVENTS, PROGRESS.
    TabRow(selectedTabIndex = selectedTab.ordinal) {
        Tab(selectedTab == OnSiteSummarySelectedTab.ZONES, onZoneTabSelected, text = { Text(stringResource(R.string.onsite_tab_zones)) })
        Tab(selectedTab == OnSiteSummarySelectedTab.EVENTS, onTimelineTabSelected, text = { Text(stringResource(R.string.onsite_tab_timeline)) })
        Tab(selectedTab == OnSiteSummarySelectedTab.PROGRESS, onProgressTabSelected, text = { Text(stringResource(R.string.onsite_tab_progress)) })
    }
}

/** The period's check-ins and check-outs: the sensor (opens its details), who, and the zone with the status. */
@Composable
fun OnSiteTimelineListContent(
    timeline: LazyPagingItems<OnSiteTimelineDomainModel>,
    onSensorClick: (id: String) -> Unit,
    onUserClick: (id: String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        for (index in 0 until timeline.itemCount) {
            // Reading by index also tells paging which item is shown; a null placeholder is
            // skipped and not drawn.
            val item = timeline[index] ?: continue
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                // A sensor tap sends its serverId as a string; with no sensor, the name is blank
                // and the tap does nothing.
                Text(item.sensor?.name.orEmpty(), Modifier.weight(1f).clickable { item.sensor?.let { onSensorClick(it.serverId.toString()) } })
                // Only a UserSummary has a uuid to open; any other user model shows no name and
                // ignores the tap.
                Text(userName(item.user), Modifier.weight(1f).clickable { (item.user as? UserSummary)?.let { onUserClick(it.uuid) } })
                // The zone's account name and the entry status's raw enum name share the third
                // column.
                Text("${item.accountName.orEmpty()} ${item.historyEntryStatus.name}", Modifier.weight(1f))
            }
        }
    }
}

/** The progress tab: each sensor of the period with its last status, zone and who. */
@Composable
fun OnSiteProgressEventListContent(progress: LazyPagingItems<OnSiteProgressDomainModel>) {
    Column(Modifier.fillMaxWidth()) {
        for (index in 0 until progress.itemCount) {
            // Null placeholders are skipped here too, so a row appears only once its item is
            // loaded.
            val item = progress[index] ?: continue
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                Text(item.sensor?.name.orEmpty(), Modifier.weight(1f))
                Text(item.entryStatus.name, Modifier.weight(1f))
                Text(item.zoneAccountName.orEmpty(), Modifier.weight(1f))
                Text(userName(item.user), Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.Count(label: Int, count: Int, percent: Int, onClick: () -> Unit) {
    // Label is a string resource id; for example, count 3 and percent 50 read as "<label> 3
    // (50%)". Weight 1 splits the row evenly among the three counts.
    Text("${stringResource(label)} $count ($percent%)", Modifier.weight(1f).clickable(onClick = onClick))
}

/**
 * First and last name are joined by a space and a null part is dropped, so a first name alone
 * gives just that name; a user that is not a UserSummary gives "".
 */
private fun userName(user: UserSummaryDomainModel): String =
    (user as? UserSummary)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }.orEmpty()
