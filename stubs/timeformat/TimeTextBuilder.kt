// Renamed names (not the app's own classes; see stubs/NAMES.md): the next task row's
// (NextTaskItemView) text builder is joda-time's PeriodFormatterBuilder: includeUnit(i) appends the
// standard period type's field i (0 years, 1 months, 2 weeks, 3 days, 4 hours, 5 minutes),
// setText a suffix, build() the formatter, format(period) prints it.
package timeformat

import org.joda.time.ReadablePeriod
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

typealias TimeTextBuilder = PeriodFormatterBuilder

fun PeriodFormatterBuilder.includeUnit(index: Int): PeriodFormatterBuilder = when (index) {
    0 -> appendYears()
    1 -> appendMonths()
    2 -> appendWeeks()
    3 -> appendDays()
    4 -> appendHours()
    else -> appendMinutes()
}

fun PeriodFormatterBuilder.setText(text: String): PeriodFormatterBuilder = appendSuffix(text)

fun PeriodFormatterBuilder.build(): PeriodFormatter = toFormatter()

fun PeriodFormatter.format(period: ReadablePeriod): String = print(period)
