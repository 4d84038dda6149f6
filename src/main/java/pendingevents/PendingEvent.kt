package pendingevents

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition

/**
 * One queued remote operation as the pending events screen lists it (PendingEventsLambda builds
 * it): the operation's uuid and date, and how its row shows the date and joins its neighbours.
 */
abstract class PendingEvent(
    open val uuid: String,
    open val date: Date,
    open val dateType: TimelineDateType,
    open val timelinePosition: TimelinePosition,
)
