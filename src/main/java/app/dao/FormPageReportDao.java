/*
 * Declares reactive queries over stored form page reports: counts of submitted pages, and the
 * reply values of one page report picked by period, page, proof sensor or event.
 */
package app.dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FormPageReportDao {
    Flow countReportsByEvent(String eventUuid, long userId);

    Flow<Integer> countReportsByProofSensor(long monitorId, long periodId, long proofSensorId);

    Flow<Integer> countPageReports(long monitorId, long periodId);

    Flow<List<ReplyEntry>> getReportValuesByPeriodPageProofEvent(long periodId, long pageId, long proofSensorId, String eventUuid);

    Flow<List<ReplyEntry>> getReportValuesByPeriodPage(long periodId, long pageId);

    Flow<List<ReplyEntry>> getReportValuesByPeriodProofPage(long periodId, long pageId, long proofSensorId);

    /**
     * Returns a raw Flow, but the implementation emits a List of ReplyEntry, the same as the typed
     * value methods.
     */
    Flow getReportValuesByEventPage(String eventUuid, long pageId);

    Flow getReportValuesByEventPeriodPage(String eventUuid, long periodId, long pageId);
}
