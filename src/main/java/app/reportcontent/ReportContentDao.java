package app.reportcontent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ReportContentDao {
    /**
     * Looks up the content URLs stored for one generated report.
     */
    Object getReportContentUrls(long generatedReportId, ContinuationImpl continuation);
}
