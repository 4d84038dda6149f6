/*
 * Renders a people-counter detail panel. While loading it shows only a skeleton placeholder.
 * Otherwise it shows the current occupancy, its share of capacity, the entry and exit totals, the
 * last-update time and, when there are any, a list of readings. Every figure comes from
 * deviceThing.lastReading and deviceThing.capacity, and readings only feeds ReadingsList. Without
 * a last reading the counts stay at zero and occupancy shows "--".
 */
package app.forecast.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.collect.q_2

import java.util.Date
import java.util.Locale

import app.content.firestore.asDateAndTime
import app.content.firestore.toDateTime
import app.theme.exitIconTint
import app.things.DeviceReadingV2
import app.things.PeopleCounterDeviceThing
import app.ui.compose.HeaderSkeletonBox

@Composable
internal fun DeviceDetailsContent(
    deviceThing: PeopleCounterDeviceThing,
    readings: q_2<DeviceReadingV2>?,
    loading: Boolean,
    modifier: Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // The loading flag replaces the whole panel, so no label, count or list is drawn until it
        // is false.
        if (loading) HeaderSkeletonBox(Modifier.padding(4.dp), 30.dp)
        else {
            val pcShortname = stringResource(R.string.dashboard_chart_people_c).uppercase()
            Text(pcShortname, color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.body2)
            // These defaults survive when lastReading is null, so the entry/exit row then shows 0
            // and 0 and the last-updated line is skipped because revisionDate stays null.
            var inCount = 0.0; var outCount = 0.0; var capacity: Int? = null; var revisionDate: Date? = null
            val pcSettings = deviceThing.lastReading
            if (pcSettings != null) {
                // The last-updated time is whichever of the reading's timestamp and updatedAt is
                // later.
                inCount = pcSettings.inCount; outCount = pcSettings.outCount; revisionDate = maxOf(pcSettings.timestamp, pcSettings.updatedAt)
                val occ = inCount - outCount
                // Occupancy is clamped at zero: 12 in and 15 out gives -3, which is shown as 0.
                // toInt then truncates, so 12.7 displays as 12.
                val shownValue = if (occ >= 0.0) occ else 0.0
                Text(text = "${shownValue.toInt()}", color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.h6)
            } else {
                Text(text = "--", color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.h6)
            }
            capacity = deviceThing.capacity
            // The percentage line needs both a capacity and a reading, because without a reading
            // the counts are only the zero defaults.
            if (capacity != null && pcSettings != null) {
                val occ = inCount - outCount
                // Uses the same clamped occupancy as the headline figure. For example, 45 people
                // with capacity 60 gives 45 / 60 * 100 = 75.0.
                val occ2Display = (if (occ < 0.0) 0.0 else occ) / capacity * 100.0
                // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is,
                // so 75.0 never becomes "75,0".
                Text(stringResource(R.string.pc_occupancy_phrase, String.format(Locale.ROOT, "%.1f", occ2Display), capacity.toString()), color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.body2)
            }
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(id = R.drawable.ic_entrance_in), null, tint = MaterialTheme.colors.surface, modifier = Modifier.size(26.dp).padding(end = 2.dp))
                Text(text = "${inCount.toInt()}", color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.h6)
                Spacer(Modifier.width(16.dp))
                Icon(painter = painterResource(id = R.drawable.ic_entrance_out), null, tint = MaterialTheme.colors.exitIconTint, modifier = Modifier.size(26.dp).padding(end = 2.dp))
                Text(text = "${outCount.toInt()}", color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.h6)
            }
            if (revisionDate != null) Text(stringResource(R.string.pc_last_updated_phrase, revisionDate.toDateTime().asDateAndTime(short = true)), color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.body2)
            // The divider and list appear only when readings is non-null and holds at least one
            // entry.
            if (!readings.isNullOrEmpty()) {
                Divider(modifier = Modifier.padding(top = 20.dp))
                ReadingsList(readings = readings, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
            }
        }
    }
}
