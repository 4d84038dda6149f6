package app.dao;

import kotlin.coroutines.Continuation;

public interface ReportDao {

    /**
     * All ids are longs, so swapped arguments still compile. The order is pageId, userId,
     * tenantId, eventUuid.
     */
    Object insertReport(long pageId, long userId, long tenantId, long eventUuid, String creationType, Continuation continuation);

    /**
     * userId comes first here, and the event id is a String, unlike the long eventUuid elsewhere.
     */
    Object getReportsByEventUuid(long userId, String eventId, Continuation<? super IncidentEntity> callback);

    /**
     * tenantId is a String here but a long in insertReport and countReports.
     */
    Object getReportsForPage(long pageId, long eventUuid, long userId, String tenantId, Continuation continuation);

    Object getReportById(long reportId, Continuation continuation);

    Object findByUuid(long tenantId, String uuid, Continuation continuation);

    Object findByName(String uuid, Continuation continuation);

    Object updateReport(long id, long pageId, long userId, long tenantId, String value, Continuation continuation);

    Object markSynced(long id, Continuation continuation);

    Object markPending(long id, Continuation continuation);

    Object deleteById(long id, Continuation continuation);

    Object deleteByUuid(String uuid, Continuation<? super Boolean> continuation);

    Object getLatestReport(long userId, long eventUuid, long pageId, Continuation continuation);

    Object countReports(long pageId, long eventUuid, long userId, long tenantId, Continuation continuation);
}
