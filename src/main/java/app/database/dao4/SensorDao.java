package app.database.dao4;

import java.util.Date;
import java.util.List;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import request.SensorRequestContinuation;
import app.sensor.EditSensorLambda;
import app.sensor.GetSensorContinuation;
import app.sensor.SendCreateSensorRequestContinuation;
import app.sync.SensorSyncContinuation;
import sync.SyncDeleteContinuation;

/**
 * Each operation takes its continuation as the last argument and returns Object. List parameters
 * are raw, so element types are not checked at this boundary.
 */
public interface SensorDao {

    /**
     * Takes every sensor column as a separate value, with the edit callback last. Boxed parameters
     * such as Integer, Long, Double and Float may be null, while onSiteAccessPoint may not.
     */
    Object upsertSensor(
            String uuid,
            Date modifiedDate,
            CreationType creationType,
            String nodeId,
            String modifiedBy,
            String beaconUuid,
            Integer beaconMajorId,
            Integer beaconMinorId,
            ActivityStatus status,
            Long mapFloorId,
            String name,
            String type,
            String identifier,
            String serialNfc,
            Double longitude,
            Double latitude,
            Float maximumScanDistance,
            boolean onSiteAccessPoint,
            String file,
            List groupIds,
            EditSensorLambda editLambda
    );

    Object deleteByUuid(String uuid, SensorRequestContinuation continuation);

    Object deleteByIdentifier(String identifier, SensorRequestContinuation continuation);

    Object insertSensor(SensorEntity sensor, SensorRequestContinuation continuation);

    Object insertAll(List sensorEntities, SensorSyncContinuation continuation);

    Object deleteContentById(long id, SyncDeleteContinuation continuation);

    Object deleteSensorById(long lastSyncId, SyncDeleteContinuation continuation);

    Object findByUuid(String uuid, SensorRequestContinuation continuation);

    Object findById(long id, SyncDeleteContinuation continuation);

    Object findByNodeId(String nodeId, GetSensorContinuation continuation);

    Object findByIdentifier(String identifier, SendCreateSensorRequestContinuation continuation);

    Object insertLocalContent(LocalContentEntity localContentEntity, SensorSyncContinuation continuation);
}
