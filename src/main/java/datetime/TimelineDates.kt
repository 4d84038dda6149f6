package datetime

import java.util.Calendar
import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition

/** True when both dates fall on the same local day; false when either is missing. */
internal fun sameDay(a: Date?, b: Date?): Boolean {
    if (a == null || b == null) return false
    val ca = Calendar.getInstance().apply { time = a }
    val cb = Calendar.getInstance().apply { time = b }
    return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
}

/**
 * The date label of a timeline row: none while the next (newer) row is on the same day, else
 * TODAY or the DATE itself for the row that opens its day.
 */
fun getDateType(date: Date?, next: Date?): TimelineDateType = when {
    date == null || sameDay(date, next) -> TimelineDateType.NONE
    sameDay(date, Date()) -> TimelineDateType.TODAY
    else -> TimelineDateType.DATE
}

/** Where a row stands in its day's group, from its older (previous) and newer (next) neighbours. */
fun getTimelinePosition(previous: Date?, date: Date?, next: Date?): TimelinePosition {
    val withNewer = sameDay(date, next)
    val withOlder = sameDay(previous, date)
    return when {
        !withNewer && !withOlder -> TimelinePosition.SINGLE
        !withNewer -> TimelinePosition.FIRST
        withOlder -> TimelinePosition.MIDDLE
        else -> TimelinePosition.LAST
    }
}
