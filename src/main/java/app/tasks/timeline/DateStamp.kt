package app.tasks.timeline

import java.util.Date

/**
 * One point of a task's progress chart (ChartConfigDomainModel.entries): when a page, a sensor's
 * round or a scan was done.
 */
data class DateStamp(val date: Date)

/** The chart configuration's name for its points. */
typealias ChartEntry = DateStamp
