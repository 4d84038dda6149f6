// Renamed name: app.date.CalendarBuilder is joda-time's DateTime, as app.utils.CalendarBuilder
// (IncidentReportUseCase: `CalendarBuilder().getDate()`, the current date; getDate is toDate).
package app.date

import java.util.Date
import org.joda.time.DateTime

typealias CalendarBuilder = DateTime

fun DateTime.getDate(): Date = toDate()
