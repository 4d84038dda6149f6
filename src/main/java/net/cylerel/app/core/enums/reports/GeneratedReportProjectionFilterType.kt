package net.cylerel.app.core.enums.reports

/**
 * Field a generated report projection filters on.
 */
enum class GeneratedReportProjectionFilterType {
    INCIDENT_ID
}
