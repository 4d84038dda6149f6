package taskdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.screen.Screen
import formbypagedetail.TaskDetailsScaffold
import formbysensordetail.FormByNorriVelDetailViewModel
import java.text.DateFormat
import net.cylerel.app.R
import net.cylerel.app.DeepLink
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The details of a sensor task (NorriVelDetailsDestination): its name, period and comments
 * (TaskDetailsScaffold) and the period's sensors to scan, each with its scan in the period (the
 * first commit's progress loader, app/norrivel); a tap on one sends its link ([eventAction]). Its
 * monitor and period load as a by-sensor form task's do (FormByNorriVelDetailViewModel, unless
 * [viewModel] is given). The other callbacks are the
 * destination's ways on that these parts do not take yet.
 */
@Composable
fun TaskDetailsContent(
    args: NavigationArgs.TaskDetailArgs,
    backAction: () -> Unit,
    eventAction: (DeepLink) -> Unit,
    @Suppress("UNUSED_PARAMETER") onNavigate: (Screen) -> Unit,
    @Suppress("UNUSED_PARAMETER") onNavigateBack: (Screen) -> Unit,
    onComments: (Long, Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") onState: (Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") onCallback: (Long) -> Unit,
    modifier: Modifier?,
    viewModel: FormByNorriVelDetailViewModel?,
) {
    val model = viewModel ?: koinViewModel<FormByNorriVelDetailViewModel>(
        parameters = remember(args) { { parametersOf(args) } }
    )
    val state by model.state.collectAsStateWithLifecycle()
    val progress by model.sensorProgress.collectAsStateWithLifecycle()
    TaskDetailsScaffold(state, backAction, { onComments(args.monitorId, state.periodId) }, modifier) {
        progress.forEach { item ->
            val sensor = item.sensor
            Column(Modifier.fillMaxWidth().clickable { eventAction(DeepLink.SensorDetails(sensor.serverId, sensor.uuid)) }.padding(vertical = 8.dp)) {
                Text(sensor.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
                val scanned = item.scanDate
                Text(
                    if (scanned == null) stringResource(R.string.task_details_sensor_not_scanned)
                    else stringResource(R.string.task_details_sensor_scanned, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(scanned)),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}
