// Renamed name (not the app's own class): calendar.CalendarBuilder is app.utils.CalendarBuilder,
// joda-time's DateTime (CleanUpDraftsContinuation: `CalendarBuilder().minusDays(7).timeInMillis`);
// timeInMillis is DateTime.getMillis.
package calendar

typealias CalendarBuilder = app.utils.CalendarBuilder

val CalendarBuilder.timeInMillis: Long get() = millis
