package net.cylerel.app.core.enums.reports

/**
 * State of a report generation request; read back from the upper-cased stored name.
 */
enum class GeneratedReportStatus {
    PENDING,
    AWAITING_CALLBACK_REQUEST,
    AWAITING_CALLBACK,
    PROCESSING,
    COMPLETED,
    ERROR
}
