package app.monitor.db;

import app.form.state.ReportFlowCallback;
import app.incident2.Continuation;

import flow.Flow;

public interface PeriodDao {

    /**
     * Open periods of the sensor in which it has no recorded scan yet.
     */
    Object findActivePeriodsBySensor(long sensorId, Continuation continuation);

    Object findLatestPeriodForMonitor(long monitorId, coroutines.Continuation2 continuation);

    Object findPeriodById(long periodId, coroutines.Continuation2 continuation);

    Flow<PeriodSummaryQueryModel> observePeriodById(long periodId);

    /**
     * Takes a ReportFlowCallback in place of a coroutine continuation.
     */
    Object findPeriodByFormReportId(long formReportId, ReportFlowCallback callback);

    Object periodExists(long periodId, coroutines.Continuation2 continuation);
}
