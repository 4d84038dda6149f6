package app.tasks.timeline

import java.util.Date

/**
 * A point of a task's timeline (the task details' timeline tab), ordered by [date]: the start,
 * the end, a sensor scan, a form page filled in, a form filled in for a sensor.
 */
abstract class TaskTimelineItem(open val date: Date)
