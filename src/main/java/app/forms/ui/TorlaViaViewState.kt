/*
 * Immutable state for the form screen. The tab actions replace it through copy, and the getters
 * below derive display values from it.
 */
package app.forms.ui

import app.torlavia.TorlaViaProgressDomainModel
import app.torlavia.TorlaViaTaskDetailsModel
import app.torlavia.TaskDetailsModel
import app.tasks.timeline.FormTaskMediaDomainModel
import app.tasks.timeline.TaskTimelineItem

data class TorlaViaViewState(
    val monitorId: Long,
    val periodId: Long,
    val taskDetails: TaskDetailsModel?,
    val loading: Boolean,
    val media: List<FormTaskMediaDomainModel>,
    val progress: List<TorlaViaProgressDomainModel>,
    val taskCommentCount: Int,
    val timelineSelected: Boolean,
    val progressSelected: Boolean,
    val mediaSelected: Boolean,
    val timeline: List<TaskTimelineItem>,
    val hasAdminPermission: Boolean,
) {

    /**
     * This is true only once loading has finished and the details are the TorlaViaTaskDetailsModel
     * subtype.
     */
    val hasTaskDetails: Boolean
        get() = !loading && taskDetails is TorlaViaTaskDetailsModel

    /**
     * Yields an empty title in three cases: while loading, when the details are null or another
     * subtype, or when monitorName is null.
     */
    val formTitle: String
        get() {
            if (loading) return ""
            if (taskDetails !is TorlaViaTaskDetailsModel) return ""
            return taskDetails.monitorName.orEmpty()
        }
}
