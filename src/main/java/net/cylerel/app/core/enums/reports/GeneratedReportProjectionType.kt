package net.cylerel.app.core.enums.reports

/**
 * Comparison of a generated report projection.
 */
enum class GeneratedReportProjectionType {
    EQUAL
}
