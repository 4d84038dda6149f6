/*
 * Declares the sensor data calls. Suspending one-shot reads and writes take a Continuation. Other
 * calls return a Flow stream of one model or a list of models. One call returns a PagingSource for
 * filtered, sorted search.
 */
package app.sensor2;

import androidx.paging.PagingSource;


import net.cylerel.app.core.enums.ActivityStatus;

import net.cylerel.app.core.enums.configuration.sensor.SensorType;



import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SensorDao {

    Object deleteSensor(long localId, Continuation<? super SensorSummaryQueryModel> sheet);

    Object getSensorById(long id, Continuation<? super String> continuation);

    Object getSensorIdByUuid(String remoteId, Continuation continuation);

    Object insertSensor(Continuation sensor);

    /**
     * The stream is keyed by both a sensor id string and a description id.
     */
    Flow<SensorSummaryQueryModel> findSensorByUuid(String id, long descriptionId);

    Flow<List<SensorSummaryQueryModel>> findSensorsByIds(List<Long> ids);

    Flow<List<SensorByTypeQueryModel>> observeAllSensors();

    Flow<String> observeSensorName(long sensorId);

    Flow observeSensorsByUuid(String uuid);

    /**
     * Filters by name, sensor types, activity status, public flag, sort order, deleted and blocked
     * toggles, and a list of local ids to leave out. Pages are keyed by Integer.
     */
    PagingSource<Integer, SensorSummaryQueryModel> searchSensors(String name, List<? extends SensorType> types, ActivityStatus status, boolean isPublic, net.cylerel.app.core.enums.SearchSortOrder order, boolean includeDeleted, boolean includeBlocked, List<Long> excludeLocalIds);

    /**
     * Takes the same filters without a sort order, and suspends for a single result instead of
     * returning a PagingSource.
     */
    Object searchSensorsPaged(String name, List types, ActivityStatus status, boolean isPublic, boolean includeDeleted, boolean includeBlocked, List excludeLocalIds, Continuation createTagScreenUpdater);

    Object updateSensorName(String sensorName, Continuation<? super SensorSummaryQueryModel> sensor);
}
