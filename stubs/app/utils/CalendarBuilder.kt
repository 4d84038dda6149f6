// Renamed name (not the app's own class): app.utils.CalendarBuilder is joda-time's DateTime
// (`CalendarBuilder().minusDays(7).startOfDay().toDate()` in app/belnorix/BelnoRixUseCase);
// startOfDay is DateTime.withTimeAtStartOfDay.
package app.utils

import org.joda.time.DateTime

typealias CalendarBuilder = DateTime

fun DateTime.startOfDay(): DateTime = withTimeAtStartOfDay()
