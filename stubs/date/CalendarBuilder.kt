// Renamed name (not the app's own class): date.CalendarBuilder is app.utils.CalendarBuilder,
// joda-time's DateTime (CymeVanSynchronizer builds its closed-periods bound with it as
// BelnoRixUseCase does).
package date

typealias CalendarBuilder = app.utils.CalendarBuilder
