package app.timeline

import java.util.Date
import net.cylerel.app.core.enums.TimelineContentType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/**
 * One entry of a user's task timeline as TimelineDao.getTimelinePagingSource reads it: a scan, a
 * form report or a task comment (timelineContentType), its date, the monitor's strategy, the
 * scanned or proof sensor and the comment's text.
 */
data class TimelineQueryModel(
    val timelineId: String,
    val date: Date,
    val timelineContentType: TimelineContentType,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val sensorId: Long?,
    val comment: String?,
)
