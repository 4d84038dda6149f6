/*
 * Declares lookups of monitor activity periods by sensor, monitor, id and form report id, an
 * existence check, and a Flow that follows one period by id.
 */
package app.monitor.db;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PeriodDao {

    Object findActivePeriodsBySensor(long sensorId, Continuation continuation);

    Object findLatestPeriodForMonitor(long monitorId, Continuation continuation);

    Object findPeriodById(long periodId, Continuation<? super PeriodSummaryQueryModel> continuation);

    Flow<PeriodSummaryQueryModel> observePeriodById(long periodId);

    /**
     * Takes the coroutine continuation (R8 named its type after a caller's callback).
     */
    Object findPeriodByFormReportId(long formReportId, Continuation<? super PeriodSummaryQueryModel> callback);

    /**
     * Answers whether a period row with the given id exists.
     */
    Object periodExists(long periodId, Continuation continuation);
}
