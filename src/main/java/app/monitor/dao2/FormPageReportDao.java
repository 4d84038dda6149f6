/*
 * Declares data access for form page reports. Single-report lookups and syncing are keyed by event
 * uuid, while paging, updates and deletes are filtered by client, status and monitor selections.
 * Methods that take a Continuation are Kotlin suspend calls, and their Object return carries
 * either the result or a suspension marker.
 */
package app.monitor.dao2;

import androidx.paging.x0_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.forms.domain.FormSummaryMapper;
import kotlin.coroutines.Continuation;

public interface FormPageReportDao {

    Object insertReports(ArrayList reports, Continuation continuation);

    Object markReportSynced(String eventUuid, Continuation completion);

    x0_2<Integer, IncidentSearchSourceContract> getReportsPagingSource(String query, List<String> clientSelected, List<String> statusSelected, List<Long> monitorSelected);

    Object updateReportsForMonitor(String startDate, List clientSelected, List statusSelected, List monitorSelected, long userId, Date date, FormSummaryMapper formSummaryMapper);

    Object deleteReportsForMonitor(String startDate, List clientSelected, List statusSelected, List monitorSelected, long userId, Date date, FormSummaryMapper formSummaryMapper);

    Object getReportByUuid(String eventUuid, Continuation continuation);
}
