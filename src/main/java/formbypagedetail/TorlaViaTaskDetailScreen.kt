package formbypagedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.forms.ui.TorlaViaViewState
import app.torlavia.TorlaViaTaskDetailsModel
import cafe.adriel.voyager.core.screen.Screen
import components.LoadingIndicator
import java.text.DateFormat
import net.cylerel.app.R
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.tasks.comments.TaskCommentsDestination

/**
 * The details of a form task filled page by page: its name, period and comments
 * (TaskDetailsScaffold), the form's pages with when each was last filled in the period (a tap opens
 * the page) and the form's pages to fill. The other callbacks are the destination's ways out
 * (incidents, media, other periods) that these parts do not take yet.
 */
@Composable
fun TorlaViaTaskDetailScreen(
    args: NavigationArgs.TaskDetailArgs,
    popBackStack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") openIncident: (Long) -> Unit,
    openFormPage: (Long, Long) -> Unit,
    openPageForm: (Long, Long, Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") openMediaGalleryWithTitle: (String, String, String) -> Unit,
    openTask: (Screen) -> Unit,
    @Suppress("UNUSED_PARAMETER") openTaskPeriod: (Long, Long) -> Unit,
    modifier: Modifier?,
    viewModel: TorlaViaTaskDetailViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val pages by viewModel.pages.collectAsStateWithLifecycle()
    TaskDetailsScaffold(state, popBackStack, { openTask(TaskCommentsDestination(args.monitorId, state.periodId)) }, modifier) { details ->
        pages.forEach { page ->
            Column(Modifier.fillMaxWidth().clickable { openFormPage(details.formId, page.pageId) }.padding(vertical = 8.dp)) {
                Text(page.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
                val filled = page.lastFilled
                Text(
                    if (filled == null) stringResource(R.string.task_details_page_not_filled)
                    else stringResource(R.string.task_details_page_filled, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(filled)),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
        Button(onClick = { openPageForm(details.formId, args.monitorId, details.periodId) }) {
            Text(stringResource(R.string.task_details_fill_form))
        }
    }
}

/**
 * A task's details as its kinds share them: its name in the top bar, its period (when it ends or
 * how it ended, done of expected, KPI), its comments (a tap opens them), then the kind's own
 * [actions].
 */
@Composable
internal fun TaskDetailsScaffold(
    state: TorlaViaViewState,
    popBackStack: () -> Unit,
    openComments: () -> Unit,
    modifier: Modifier?,
    actions: @Composable (TorlaViaTaskDetailsModel) -> Unit,
) {
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(state.formTitle) },
                navigationIcon = {
                    IconButton(onClick = popBackStack) {
                        Icon(Icons.Filled.ArrowBack, stringResource(R.string.task_comments_back))
                    }
                },
            )
        },
    ) { padding ->
        val details = state.taskDetails as? TorlaViaTaskDetailsModel
        Column(Modifier.padding(padding).padding(16.dp)) {
            when {
                state.loading -> LoadingIndicator(Modifier.padding(16.dp))
                details == null -> Text(stringResource(R.string.task_details_missing), style = MaterialTheme.typography.body2)
                else -> {
                    val period = details.period
                    val end = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(period.endDate)
                    Text(
                        if (period.status == MonitorActivityPeriodStatus.RUNNING) stringResource(R.string.task_item_ends, end)
                        else stringResource(R.string.task_item_ended, end, period.status.name.lowercase()),
                        style = MaterialTheme.typography.body2,
                    )
                    LinearProgressIndicator(
                        progress = if (period.expected > 0) (period.done.toFloat() / period.expected).coerceIn(0f, 1f) else 0f,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    )
                    Text(stringResource(R.string.task_item_progress, period.done, period.expected), style = MaterialTheme.typography.body2)
                    if (period.minimumKpi != 0) {
                        Text(stringResource(R.string.task_item_kpi, period.minimumKpi), style = MaterialTheme.typography.body2)
                    }
                    Text(
                        pluralStringResource(R.plurals.task_item_comments, state.taskCommentCount, state.taskCommentCount),
                        Modifier.padding(vertical = 12.dp).clickable(onClick = openComments),
                        style = MaterialTheme.typography.body2,
                    )
                    actions(details)
                }
            }
        }
    }
}
