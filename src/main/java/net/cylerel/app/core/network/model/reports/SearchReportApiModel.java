package net.cylerel.app.core.network.model.reports;

/**
 * Search criteria of ApiService.searchReports. No caller builds one yet.
 */
public final class SearchReportApiModel {
}
