package app.database.dao2;

import java.util.List;

import app.zenrevo.BeaconNotificationsContinuation;
import app.zenrevo.FormTaskNotificationsContinuation;

import app.sensor2.SensorSummaryQueryModel;
import kotlinx.coroutines.flow.Flow;

public interface MonitorActivityDao {

    Object getLastScanDate(String tenantId, long userId, long sensorId, ZenreVoContinuation continuation);

    Object getFormPeriodsForSensor(long sensorId, BeaconNotificationsContinuation continuation);

    Object getSensorMonitorPeriods(long sensorId, FormTaskNotificationsContinuation continuation);

    /**
     * The serial is matched against UPPER(serialNfc), so a caller must pass it upper-cased or no
     * row is found.
     */
    Object getBeaconBySerialNfc(String serialNfc, ZenreVoContinuation continuation);

    Flow<List<SensorSummaryQueryModel>> getServerSensors();
}
