/*
 * Search filter holding start and end dates, each of which may be null.
 */
package net.cylerel.app.incidentsearch.domain

import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateRange(
    val startDate: Date?,
    val endDate: Date?,
): IncidentSearchFilter
