/*
 * Holds the ReportApi given to its constructor in one final field.
 */
package app.incident.sync;

import app.network.ReportApi;

public final class IncidentReportSyncHolder {
    public final ReportApi reportApi;

    public IncidentReportSyncHolder(ReportApi reportApi) {
        this.reportApi = reportApi;
    }
}
