/*
 * A closed set of date filters: three fixed recent windows, plus an explicit range where either
 * end may be null.
 */
package app.incidents.screens

import java.util.Date

sealed class DateFilter {
    data object Last24Hours : DateFilter()
    data object Last7Days : DateFilter()
    data object Last30Days : DateFilter()
    data class DateRange(val startDate: Date?, val endDate: Date?) : DateFilter()
}
