// Renamed name (not project code): form/state/FormStateLoader's PeriodHelper is the app's
// app.period.PeriodModelHelper (periodFlow = its getPeriodFlow).
package app.period

typealias PeriodHelper = PeriodModelHelper
