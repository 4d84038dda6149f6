/*
 * Declares the form report data operations as Kotlin suspend functions in Java form: each takes a
 * Continuation last and returns either its result or the coroutine-suspended marker.
 * FormReportDaoImpl implements every method by handing a Callable to CoroutinesRoom.
 */
package formreport;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface FormReportDao {

    /**
     * Implemented by deleting matching unscheduled client reports and returning how many were
     * removed.
     */
    Object countByPeriod(long monitorId, long periodId, long proofSensorId, long pageId, Continuation commentsFilter);

    Object upsertReport(FormPageReportValueEntity formPageReportValueEntity, Continuation continuation);

    Object upsertComment(FormPageReportValueLocalContentEntity formPageReportValueLocalContentEntity, Continuation continuation);

    /**
     * Argument order differs from countByPeriod: the period id comes before the monitor id here.
     */
    Object countUnscheduled(long periodId, long monitorId, long proofSensorId, long pageId, Continuation reportCountQuery);

    Object findByMonitor(String str, Continuation continuation);

    Object insertSearchIndex(FormPageReportSearchEntity searchEntity, Continuation commentsFilter);

    Object findById(long id, Continuation commentsFilter);

    Object insertValueContent(FormPageReportValueContentEntity contentEntity, Continuation commentsFilter);

    Object insertAllIncidents(ArrayList arrayList, Continuation continuation);

    Object updateStatus(FormPageReportEntity entity, Continuation continuation);

    Object deleteByIds(ArrayList monitorIds, Continuation filter);

    Object insertPopScanValue(FormPageReportValuePopScanEntity entity, Continuation continuation);

    Object deleteSearchIdentifier(String identifier, Continuation commentsFilter);

    Object deleteByMonitors(List monitorIds, Continuation continuation);
}
