package net.cylerel.app.core.enums.reports

/**
 * File format of a generated report.
 */
enum class GeneratedReportFormat {
    PDF
}
