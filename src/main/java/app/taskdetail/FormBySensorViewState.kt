/*
 * Immutable snapshot of the task detail screen, replaced through copy by the tab selection
 * actions.
 */
package app.taskdetail

import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.sensor.formprogress.TaskDetailsTab
import app.sensor.formprogress.TaskDetailsUiModel
import app.tasks.timeline.FormTaskMediaDomainModel
import app.tasks.timeline.TaskTimelineItem

data class FormBySensorViewState(
    val monitorId: Long,
    val periodId: Long,
    val taskDetails: TaskDetailsTab?,
    val loading: Boolean,
    val media: List<FormTaskMediaDomainModel>,
    val progress: List<FormBySensorProgressDomainModel>,
    val taskCommentCount: Int,

    val timelineSelected: Boolean,
    val progressSelected: Boolean,
    val mediaSelected: Boolean,

    val timeline: List<TaskTimelineItem>,
    val hasAdminPermission: Boolean,
) {
    /**
     * Both derived values are body properties rather than constructor parameters, so equals
     * ignores them and each copy recomputes them. formTitle is empty while loading or when
     * taskDetails is not a TaskDetailsUiModel.
     */
    val hasFormDetails = !loading && taskDetails is TaskDetailsUiModel
    val formTitle = if(!loading && taskDetails is TaskDetailsUiModel) {
        taskDetails.title
    } else {
        ""
    }
}
