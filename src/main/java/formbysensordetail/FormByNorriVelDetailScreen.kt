package formbysensordetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.screen.Screen
import formbypagedetail.TaskDetailsScaffold
import formbypagedetail.TaskDetailsTabs
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.tasks.comments.TaskCommentsDestination

/**
 * The details of a form task filled once per assigned sensor: its name, period and comments
 * (TaskDetailsScaffold), then its tabs: the period's sensors (a tap opens the sensor), the
 * timeline of its form reports and their photos. The other callbacks are the destination's ways
 * out (sensor filters, a form page, a sensor's forms, the form's pages, media, other periods) that
 * these parts do not take yet.
 */
@Composable
fun FormByNorriVelDetailScreen(
    args: NavigationArgs.TaskDetailArgs,
    popBackStack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") resetSensorFilters: () -> Unit,
    osSensor: (Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") openFormPage: (Long, Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") openFormBySensor: (Long) -> Unit,
    openTask: (Screen) -> Unit,
    @Suppress("UNUSED_PARAMETER") openPageForm: (Long, Long, Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") openMediaGalleryWithTitle: (String, String, String) -> Unit,
    @Suppress("UNUSED_PARAMETER") openTaskPeriod: (Long, Long) -> Unit,
    modifier: Modifier?,
    viewModel: FormByNorriVelDetailViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val sensors by viewModel.sensors.collectAsStateWithLifecycle()
    TaskDetailsScaffold(state, popBackStack, { openTask(TaskCommentsDestination(args.monitorId, state.periodId)) }, modifier) {
        TaskDetailsTabs(state, viewModel) {
            sensors.forEach { sensor ->
                Text(
                    sensor.name.orEmpty(),
                    Modifier.fillMaxWidth().clickable { osSensor(sensor.serverId) }.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
    }
}
