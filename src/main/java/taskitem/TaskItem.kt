package taskitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.belnorix.BelnoRixDomainModel
import java.text.DateFormat
import java.util.Date
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * One task of a task feed (the task list, the filtered tasks): its name and place, when it ends or
 * how it ended, its progress (done of expected) with its KPI, and its comments. A tap opens it.
 */
@Composable
fun TaskItem(
    task: BelnoRixDomainModel,
    @Suppress("UNUSED_PARAMETER") theme: Theme,
    onTaskClick: (BelnoRixDomainModel) -> Unit,
    modifier: Modifier?,
) {
    Card(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onTaskClick(task) },
        elevation = 2.dp,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(task.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
            if (!task.location.isNullOrBlank()) {
                Text(task.location, style = MaterialTheme.typography.body2)
            }
            TaskPeriodProgress(task.endDate, task.periodStatus, task.done, task.expected, MaterialTheme.typography.caption)
            Row {
                Text(stringResource(R.string.task_item_progress, task.done, task.expected), style = MaterialTheme.typography.caption)
                if (task.minimumKpi != 0) {
                    Text("  " + stringResource(R.string.task_item_kpi, task.minimumKpi), style = MaterialTheme.typography.caption)
                }
                if (task.commentCount > 0) {
                    Text("  " + pluralStringResource(R.plurals.task_item_comments, task.commentCount, task.commentCount), style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}

/** When a task's period ends or how it ended, then its progress bar (done of expected): a task list's item and a form task's details. */
@Composable
fun TaskPeriodProgress(endDate: Date, status: MonitorActivityPeriodStatus, done: Int, expected: Int, style: TextStyle) {
    val end = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(endDate)
    Text(
        if (status == MonitorActivityPeriodStatus.RUNNING) stringResource(R.string.task_item_ends, end)
        else stringResource(R.string.task_item_ended, end, status.name.lowercase()),
        style = style,
    )
    LinearProgressIndicator(
        progress = if (expected > 0) (done.toFloat() / expected).coerceIn(0f, 1f) else 0f,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    )
}
