package formreport;

import java.util.ArrayList;
import java.util.List;

import form.AccountComposables;
import app.form.ReportCountQuery;
import sync.CommentsFilter;
import kotlin.coroutines.Continuation;

/**
 * Every method returns Object and takes a trailing continuation-like argument, which the
 * implementation passes along with its task.
 */
public interface FormReportDao {

    /**
     * The implementation deletes matching unscheduled client drafts and yields the number of rows
     * removed.
     */
    Object countByPeriod(long monitorId, long periodId, long proofSensorId, long pageId, CommentsFilter commentsFilter);

    Object upsertReport(FormPageReportValueEntity formPageReportValueEntity, Continuation continuation);

    Object upsertComment(FormPageReportValueLocalContentEntity formPageReportValueLocalContentEntity, AccountComposables continuation);

    /**
     * periodId comes before monitorId here, the reverse of countByPeriod.
     */
    Object countUnscheduled(long periodId, long monitorId, long proofSensorId, long pageId, ReportCountQuery reportCountQuery);

    Object findByMonitor(String str, Continuation continuation);

    Object insertSearchIndex(FormPageReportSearchEntity searchEntity, CommentsFilter commentsFilter);

    Object findById(long id, CommentsFilter commentsFilter);

    Object insertValueContent(FormPageReportValueContentEntity contentEntity, CommentsFilter commentsFilter);

    Object insertAllIncidents(ArrayList arrayList, Continuation continuation);

    Object updateStatus(FormPageReportEntity entity, Continuation continuation);

    Object deleteByIds(ArrayList monitorIds, CommentsFilter filter);

    Object insertPopScanValue(FormPageReportValuePopScanEntity entity, Continuation continuation);

    /**
     * Matches by substring, so every identifier containing the argument is removed.
     */
    Object deleteSearchIdentifier(String identifier, CommentsFilter commentsFilter);

    Object deleteByMonitors(List monitorIds, Continuation continuation);
}
