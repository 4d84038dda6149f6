package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ui2.FormsState
import app.feed.ui2.TimelineState
import com.google.common.collect.ImmutableList
import java.text.DateFormat
import net.cylerel.app.R
import net.cylerel.app.core.features.user.UserSummary
import welleto.WelleToTimelineDomainModel

/**
 * The unscheduled forms that can be filled in: each form with its monitor and the pages already
 * done of its open report; a tap hands the form's monitor id (as text) to [onFormClick].
 */
fun LazyListScope.formItems(formsState: FormsState, onFormClick: (String) -> Unit) {
    if (formsState.isLoading) {
        item { LoadingIndicator(Modifier.padding(top = 16.dp)) }
        return
    }
    items(formsState.forms, key = { it.monitorId }) { form ->
        Column(Modifier.fillMaxWidth().clickable { onFormClick(form.monitorId.toString()) }.padding(16.dp)) {
            Text(form.formName.orEmpty(), style = MaterialTheme.typography.subtitle1)
            Text(form.monitorName.orEmpty(), style = MaterialTheme.typography.body2)
            Text("${form.completedPages}/${form.totalPages}", style = MaterialTheme.typography.caption)
        }
        Divider()
    }
}

/**
 * The completed unscheduled forms, newest first: the ones still to be sent ([pendingEntries]) and
 * the sent ones ([timelineEntries]); a tap hands the report's event uuid to [onFormReportClick].
 * At the end: a retry button after an error, else the next page is asked for while there is one.
 */
fun LazyListScope.timelineItems(
    timelineEntries: ImmutableList<*>,
    state: TimelineState,
    pendingEntries: ImmutableList<*>,
    onFormReportClick: (String) -> Unit,
    onLoadNextPage: () -> Unit,
    onRetry: () -> Unit,
) {
    val entries = (pendingEntries + timelineEntries).filterIsInstance<WelleToTimelineDomainModel>()
    items(entries, key = { it.eventUuid }) { entry ->
        val user = entry.user as? UserSummary
        Column(Modifier.fillMaxWidth().clickable { onFormReportClick(entry.eventUuid) }.padding(16.dp)) {
            Text(entry.formName.orEmpty(), style = MaterialTheme.typography.subtitle1)
            Text(entry.monitorName.orEmpty(), style = MaterialTheme.typography.body2)
            val byline = listOfNotNull(
                user?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") },
                entry.date?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) },
            )
            Text(byline.joinToString(" · "), style = MaterialTheme.typography.caption)
        }
        Divider()
    }
    if (state.error) {
        item { TextButton(onClick = onRetry) { Text(stringResource(R.string.incident_feed_retry)) } }
    } else if (state.hasNextPage && !state.loadingNextPage) {
        item { LaunchedEffect(entries.size) { onLoadNextPage() } }
    }
}
