package net.cylerel.app.core.enums.reports

/**
 * Kind of a generated report.
 */
enum class GeneratedReportType {
    INCIDENT_REPORT
}
