/*
 * Text comment on a user's task timeline; the id, date, date type and position are overridden and
 * passed straight to TaskUserTimelineBase.
 */
package app.tasks.timeline

import java.util.Date

import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition

data class TaskUserTimelineComment(
    override val timelineId: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val timelinePosition: TimelinePosition,
    val comment: String
) : TaskUserTimelineBase(timelineId, date, dateType, timelinePosition)
