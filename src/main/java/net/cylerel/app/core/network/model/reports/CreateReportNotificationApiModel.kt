package net.cylerel.app.core.network.model.reports

import net.cylerel.app.core.enums.reports.GeneratedReportNotificationDeliveryType

/**
 * One recipient of a generated report: the user's id ([startDate]), the user's name ([endDate], text;
 * the id as text when no name is known) and how the user is told ([deliveryType]). Written out by
 * CreateReportEventApiModelJsonAdapter.
 */
data class CreateReportNotificationApiModel(
    val startDate: Long,
    val endDate: Any,
    val deliveryType: GeneratedReportNotificationDeliveryType,
)
