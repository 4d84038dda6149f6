package net.cylerel.app.core.network.model.reports

import net.cylerel.app.core.enums.reports.GeneratedReportProjectionFilterType
import net.cylerel.app.core.enums.reports.GeneratedReportProjectionType

/** Which records a generated report covers: those whose [filterField] matches [filterValue] as [projectionType] says. Written out by CreateReportEventApiModelJsonAdapter. */
data class CreateReportProjectionApiModel(
    val filterField: GeneratedReportProjectionFilterType,
    val filterValue: String,
    val projectionType: GeneratedReportProjectionType,
)
