/*
 * Describes a date filter: either a fixed recent window, or an explicit range where either end may
 * be null.
 */
package app.telvelia.ui

import java.util.Date

sealed class DateFilter {
    data object LastHour : DateFilter()

    data object Last24Hours : DateFilter()

    data object Last7Days : DateFilter()

    data object Last30Days : DateFilter()

    data class DateRange(val startDate: Date?, val endDate: Date?) : DateFilter()
}
