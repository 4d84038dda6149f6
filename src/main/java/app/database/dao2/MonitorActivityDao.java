/*
 * Declares the monitor and sensor queries: four Kotlin suspend functions, compiled with a trailing
 * Continuation and an Object return, and one method that returns a Flow of sensor summaries.
 */
package app.database.dao2;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.sensor2.SensorSummaryQueryModel;
import kotlinx.coroutines.flow.Flow;

public interface MonitorActivityDao {

    Object getLastScanDate(String tenantId, long userId, long sensorId, Continuation continuation);

    Object getFormPeriodsForSensor(long sensorId, Continuation continuation);

    Object getSensorMonitorPeriods(long sensorId, Continuation continuation);

    Object getBeaconBySerialNfc(String serialNfc, Continuation continuation);

    Flow<List<SensorSummaryQueryModel>> getServerSensors();
}
