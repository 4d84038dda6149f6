package app.monitor.dao;

import app.continuation.formreports.FormReportsContinuation;

/**
 * Source of the form page reports recorded for one monitor activity period.
 */
public interface FormPageReportSource {
    Object queryFormPageReports(long periodId, FormReportsContinuation continuation);
}
