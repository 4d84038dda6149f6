/*
 * Declares the report queries for monitors. Three are suspend-style lookups that take a Kotlin
 * Continuation and return Object, and one is a Flow of active monitors that ReportDao_Impl
 * re-queries when its tables change.
 */
package app.monitor.dao2;

import kotlin.coroutines.Continuation;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ReportDao {
    Object countClientReports(String eventUuid, Continuation<? super Integer> continuation);

    Object findLatestEventUuid(long monitorId, long formId, long userId,
                               Continuation<? super String> completion);

    Flow<List<ContentDataSourceContract>> getActiveMonitors(Date today);

    // Reports with proofSensorId 0 only
    Object hasReportedValues(long monitorId, long formId, Continuation<? super Boolean> completion);
}
