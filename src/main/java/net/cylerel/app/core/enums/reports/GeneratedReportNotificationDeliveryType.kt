package net.cylerel.app.core.enums.reports

/**
 * How the user is told a generated report is ready.
 */
enum class GeneratedReportNotificationDeliveryType {
    PUSH,
    EMAIL
}
