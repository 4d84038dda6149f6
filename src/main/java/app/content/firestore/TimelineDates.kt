package app.content.firestore

import java.util.Calendar
import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition

private fun sameDay(a: Date?, b: Date?): Boolean {
    if (a == null || b == null) return false
    val ca = Calendar.getInstance().apply { time = a }
    val cb = Calendar.getInstance().apply { time = b }
    return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
}

/**
 * The date header of a timeline entry: none when the entry above ([nextDate]) is of the same day,
 * else TODAY for today's entries and DATE for older ones.
 */
fun getDateType(date: Date?, nextDate: Date?): TimelineDateType = when {
    date == null || sameDay(date, nextDate) -> TimelineDateType.NONE
    sameDay(date, Date()) -> TimelineDateType.TODAY
    else -> TimelineDateType.DATE
}

/**
 * Where an entry sits in its day's group: joined to the entry below ([prevDate]) and/or above
 * ([nextDate]) when they are of the same day.
 */
fun getTimelinePosition(prevDate: Date?, date: Date?, nextDate: Date?): TimelinePosition {
    val below = sameDay(date, prevDate)
    val above = sameDay(date, nextDate)
    return when {
        above && below -> TimelinePosition.MIDDLE
        below -> TimelinePosition.FIRST
        above -> TimelinePosition.LAST
        else -> TimelinePosition.SINGLE
    }
}
