package app.tasks.timeline

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition

/**
 * A point of one user's timeline on a task (the user timeline sheet of the task details): a
 * comment, a form report or a scan, with its id, date, how the date shows and where the point
 * stands in the line.
 */
abstract class TaskUserTimelineBase(
    open val timelineId: String,
    open val date: Date,
    open val dateType: TimelineDateType,
    open val timelinePosition: TimelinePosition,
)
