package net.cylerel.app.core.network.model.reports

import net.cylerel.app.core.enums.reports.GeneratedReportNotificationDeliveryType

/**
 * One recipient of a generated report (as a report's generated_report_notification rows hold them):
 * the user's id, the user's name (the id as text when no name is known) and how the user is told
 * ([deliveryType]). Written out by CreateReportEventApiModelJsonAdapter.
 */
data class CreateReportNotificationApiModel(
    val userId: Long,
    val recipientName: Any,
    val deliveryType: GeneratedReportNotificationDeliveryType,
)
