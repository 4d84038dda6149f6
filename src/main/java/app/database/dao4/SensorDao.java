/*
 * Declares the sensor data operations in the compiled form of Kotlin suspend functions. Each
 * method takes a Continuation as its last parameter and returns Object, which is either the result
 * or the coroutine suspension marker. The operations cover an upsert from loose values, inserts of
 * one or many entities and of local content, deletes by uuid and by id, a name update, and lookups
 * by uuid, id, nodeId and identifier.
 */
package app.database.dao4;

import java.util.Date;
import java.util.List;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import kotlin.coroutines.Continuation;

public interface SensorDao {

    /**
     * Every sensor value is passed separately rather than as a SensorEntity.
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
            Continuation editLambda
    );

    Object deleteByUuid(String uuid, Continuation continuation);

    Object updateName(String uuid, Continuation continuation);

    Object insertSensor(SensorEntity sensor, Continuation continuation);

    Object insertAll(List sensorEntities, Continuation continuation);

    Object deleteContentById(long id, Continuation continuation);

    Object deleteSensorById(long lastSyncId, Continuation continuation);

    Object findByUuid(String uuid, Continuation continuation);

    Object findById(long id, Continuation continuation);

    Object findByNodeId(String nodeId, Continuation continuation);

    Object findByIdentifier(String identifier, Continuation continuation);

    Object insertLocalContent(LocalContentEntity localContentEntity, Continuation continuation);
}
