package net.cylerel.app.core.network.model.reports;

/**
 * Search criteria of ApiService.searchReports: the page asked for (from 1) and its size.
 */
public final class SearchReportApiModel {
    public int page;
    public int pageSize;

    public SearchReportApiModel(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
