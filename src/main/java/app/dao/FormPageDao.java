package app.dao;

import kotlin.coroutines.Continuation;
import app.form.FormPageByFormQuery;
import app.form.FormPageQuery;
import app.form.ReportCountQuery;

/**
 * Every lookup takes its arguments first and the continuation last.
 */
public interface FormPageDao {

    Object getFormPageById(long pageId, FormPageQuery continuation);
    /**
     * Counts only client-created reports for the event that have a non-empty client date.
     */
    Object countReportsByEventUuid(String uuid, ReportCountQuery continuation);

    Object getSensorsForMonitorPage(long monitorId, long pageId, Continuation continuation);

    Object getFormPageByFormId(long formId, FormPageByFormQuery continuation);
}
