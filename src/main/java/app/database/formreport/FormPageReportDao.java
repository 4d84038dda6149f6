/*
 * Declares two suspending queries over form page reports: the ids of reports started before a
 * given time, and the content URLs for a list of report ids.
 */
package app.database.formreport;

import kotlin.coroutines.Continuation;

import java.util.List;


public interface FormPageReportDao {
    Object findContentUrlsByReportIds(List<Long> list, Continuation<? super List<ReportContentUrlsQueryModel>> continuationCleanUpDraftsContinuation);

    Object findIdsStartedBefore(long j10, Continuation<? super List<Long>> continuationCleanUpDraftsContinuation);
}
