package net.cylerel.app.core.network.model.reports;

/**
 * A generated report (ApiService.searchReports). No caller reads a field of it yet.
 */
public final class GeneratedReportApiModel {
}
