/*
 * Declares the monitor and period queries: methods returning Flow give a stream of results, and
 * each method taking a Continuation is a suspend-style call whose Object return carries its
 * result.
 */
package app.monitor.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.Date;
import java.util.List;

public interface MonitorDao {

  Flow<List<SensorActionQueryModel>> getOnsitePeriods(long sensorId);

  Flow<List<SensorActionQueryModel>> getFormPeriods(long sensorId);

  /**
   * Unlike the other lookups, the sensor id here is a boxed Long, so callers may pass null.
   */
  Flow<List<SensorWelleToActionQueryModel>> getFormMonitors(Long sensorId);

  Object countCompletedPages(long periodId, long monitorId, Continuation $completion);

  Object countComments(long periodId, Continuation $completion);

  Object countCompletedReports(long periodId, long monitorId, long sensorId,
      Continuation $completion);

  Object countActiveMonitors(Continuation $completion);

  Object getSuccessfulScan(long periodId, long monitorId, long sensorId,
      Continuation $completion);

  Object getOnsiteEntryHistory(long monitorId, long periodId, long sensorId,
      Continuation $completion);

  Flow<Date> getLastScanDate(String tenantId, long sensorId, long userId);
}
