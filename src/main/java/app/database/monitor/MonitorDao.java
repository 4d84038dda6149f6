package app.database.monitor;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface MonitorDao {

    /**
     * Observe active unscheduled form monitors that have no sensors
     */
    Flow<List<ActivityRow>> observeActiveMonitors(Date now);

    /**
     * Load all active unscheduled form monitors
     */
    Object loadActiveMonitors(Date now, Continuation continuation);

    /**
     * Check if report contains values that aren't null or empty
     */
    Object hasFilledValues(long monitorId, long formId, Continuation continuation);

    /**
     * Finds the event uuid of the newest client-created report for this monitor, form and user.
     */
    Object findLatestClientEventUuid(long monitorId, long formId, long userId, Continuation continuation);

    /**
     * Counts client reports for the event that have a non-empty client date.
     */
    Object countClientReportsForEvent(String eventUuid, Continuation continuation);
}
