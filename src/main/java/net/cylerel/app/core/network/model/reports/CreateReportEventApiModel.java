package net.cylerel.app.core.network.model.reports;

/**
 * Request of ApiService.postReportEvent (a report to generate). Its one caller
 * (incidentreports/IncidentReportUseCase) also needs CreateReportProjectionApiModel and the report
 * enums; its fields are left for that part.
 */
public final class CreateReportEventApiModel {
}
