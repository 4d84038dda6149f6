// Renamed names (not the app's own classes; see stubs/NAMES.md): the next task row's
// (NextTaskItemView) remaining time is joda-time's: CalendarBuilder() is DateTime (now),
// RemainingTime(start, end, type) a Period, TimeUnits.standard() PeriodType.standard() with the
// standard type's field indexes.
package time

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.ReadableInstant
import org.joda.time.ReadablePeriod

typealias CalendarBuilder = DateTime

typealias RemainingTime = Period

object TimeUnits {
    /** PeriodType.standard()'s index of months (years 0, months 1, weeks 2, days 3, hours 4, minutes 5). */
    const val MONTH_INDEX = 1
    const val MINUTE_INDEX = 5

    fun standard(): PeriodType = PeriodType.standard()
}

/** Period.getPeriodType(). */
val Period.units: PeriodType get() = periodType

/** The period's value of the type's field at [index] (PeriodType.getIndexedField). */
@Suppress("UNUSED_PARAMETER")
fun PeriodType.fieldValue(period: ReadablePeriod, index: Int): Int = period.getValue(index)

/** Period.toDurationTo(end). */
fun Period.durationTo(end: ReadableInstant): Duration = toDurationTo(end)

fun Period.days(): Int = days

fun Period.hours(): Int = hours
