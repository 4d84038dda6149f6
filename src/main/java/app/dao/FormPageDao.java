/*
 * Declares suspend-style reads for form pages, report counts and monitor-page sensors, each taking
 * a continuation and returning Object.
 */
package app.dao;

import kotlin.coroutines.Continuation;

public interface FormPageDao {

    Object getFormPageById(long pageId, Continuation continuation);
    Object countReportsByEventUuid(String uuid, Continuation continuation);

    Object getSensorsForMonitorPage(long monitorId, long pageId, Continuation continuation);

    Object getFormPageByFormId(long formId, Continuation continuation);
}
