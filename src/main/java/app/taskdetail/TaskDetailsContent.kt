/*
 * Renders the task details body from the view state in one of three forms: a background box while
 * loading, the details layout when the state holds a TaskDetailsUiModel, or an empty Android view
 * otherwise. The details layout has a summary row above a TaskDetailSheet, a header bar, and a
 * modal timeline sheet. Two shared states drive the modal sheet: the detail sheet's selection
 * callback writes an id into scrollState and sets detailsVisible, and the modal sheet appears only
 * while both are set. Closing it clears only the flag.
 */
package app.taskdetail

import G0.z4_2

import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.google.common.collect.ImmutableList

import app.ui.compose.BackgroundBox
import commonui.HeaderHorizontalBar

import formatting.formatPeriod
import formatting.repeatTitleRes
import formatting.toDateTime

import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.features.ContentDomainModel

import app.tasks.timeline.FormTaskMediaDomainModel
import app.tasks.timeline.TaskTimelineFormBySensor
import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.sensor.formprogress.TaskDetailsUiModel

/*
 * Body of the Task Details screen: a loading indicator, the task details with
 * the timeline bottom sheet, or an embedded Android view.
 */
class TaskDetailsContent(
    val state: FormBySensorViewState,
    val theme: Theme,
    val onTaskStatusChanged: (Long, Long, FormBySensorProgressDomainModel) -> Unit,
    val onTaskPriorityChanged: (Long, Long, TaskTimelineFormBySensor) -> Unit,
    val onTagsChanged: (List<FormTaskMediaDomainModel>, ContentDomainModel) -> Unit,
    val onEditClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onTimeRangeChanged: (Long, Long) -> Unit,
    val tabState: MutableState<FormBySensorProgressDomainModel>,
    val scrollState: MutableLongState,
    val detailsVisible: MutableState<Boolean>,
    val repeatState: z4_2,
    val onBackClick: (Long) -> Unit,
    val onTimelineSelected: (Long) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The opt-in covers ModalBottomSheet, an experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(padding: PaddingValues, c: Composer, changed: Int) {
        // The value is read once into a local so the type check below can smart-cast it.
        val taskDetails = state.taskDetails
        // Loading wins over content, so details that are already present stay hidden while the
        // flag is set.
        if (state.loading) {
            BackgroundBox(Modifier.fillMaxSize().padding(padding))
        }
        else if (taskDetails is TaskDetailsUiModel) {
            // The column takes the incoming padding, but the header box below does not.
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                // The centred summary row shows the monitor number, the repeat type and the period
                // between the monitor's start and end times.
                Row(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(2131231131),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp), tint = MaterialTheme.colors.f()
                    )
                    Text(
                        text = "${taskDetails.monitor.number}",
                        modifier = Modifier.padding(start = 4.dp, end = 12.dp),
                        color = MaterialTheme.colors.f(),
                        style = MaterialTheme.typography.l
                    )
                    Icon(
                        painter = painterResource(2131231051),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp), tint = MaterialTheme.colors.f()
                    )
                    // repeatTitleRes picks the string resource from the task's repeat value.
                    Text(
                        text = stringResource(repeatTitleRes(taskDetails.repeat)),
                        modifier = Modifier.padding(start = 4.dp),
                        color = MaterialTheme.colors.f(),
                        style = MaterialTheme.typography.l
                    )
                    // Both timestamps go through toDateTime before formatPeriod, which also takes
                    // the repeat value.
                    Text(
                        text = formatPeriod(
                            toDateTime(taskDetails.monitor.startTime),
                            toDateTime(taskDetails.monitor.endTime),
                            taskDetails.repeat
                        ),
                        modifier = Modifier.padding(start = 12.dp),
                        color = MaterialTheme.colors.f(),
                        style = MaterialTheme.typography.l
                    )
                }
                Divider()
                // Timeline, media and progress are copied into Guava immutable lists, so the sheet
                // gets snapshots, and copyOf throws on a null element. The time-range callback
                // always reports the monitor start and end times of this taskDetails.
                TaskDetailSheet(
                    theme, state, taskDetails,
                    ImmutableList.copyOf(state.timeline),
                    ImmutableList.copyOf(state.media),
                    ImmutableList.copyOf(state.progress),
                    { tabState.value = it },
                    onTaskStatusChanged, onTaskPriorityChanged, onTagsChanged,
                    { selectedId: Long ->
                        scrollState.longValue = selectedId
                        // Together with the id written just above, this flag opens the modal sheet
                        // below. A selected id of 0 keeps the sheet hidden even with the flag set.
                        detailsVisible.value = true
                    },
                    onEditClick, onShareClick, onDeleteClick,
                    { onTimeRangeChanged(taskDetails.monitor.startTime, taskDetails.monitor.endTime) },
                    Modifier.fillMaxSize()
                )
            }
            // This full-size box has no padding and only pins the header bar to its bottom centre.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                HeaderHorizontalBar(
                    repeatState,
                    Modifier.align(Alignment.BottomCenter),
                    stringResource(R.string.repeat_task)
                ) {
                    // tabState is read at click time, so the id sent belongs to the last tab the
                    // sheet reported.
                    onBackClick(tabState.value.id)
                }
            }

            // The timeline sheet is only shown once an entry has been selected
            if (detailsVisible.value && scrollState.longValue != 0L) {
                // Dismissing clears only the visibility flag, and the selected id stays in
                // scrollState.
                ModalBottomSheet(
                    onDismissRequest = { detailsVisible.value = false },
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    containerColor = MaterialTheme.colors.i()
                ) {
                    // The sheet content is invoked directly with this ColumnScope and the current
                    // composer, passing 0 as the changed mask. It gets scrollState as the selected
                    // id and detailsVisible so that it can close itself.
                    BottomSheetContent(state, onTimelineSelected, scrollState, detailsVisible)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
        else {
            // This fallback covers the case where the state is not loading and holds no
            // TaskDetailsUiModel. It is a blank View with a no-op update, sized to its content
            // height, full width and padded.
            AndroidView(
                factory = { context -> View(context) },
                modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(padding),
                update = { }
            )
        }
    }
}
