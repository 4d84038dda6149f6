/*
 * Implements SensorDao over one AppDatabase_Impl, holding one Converters instance and a set of
 * adapters and shared statements, all built with kind 0 in the constructor. Write and lookup
 * methods hand a task object, with this DAO as owner, to CoroutinesRoom.execute inside a
 * transaction. The two uuid SELECTs instead acquire a RoomSqlQuery, bind the uuid, and run outside
 * a transaction with a cancellation signal.
 */
package app.database.dao4;

import android.os.CancellationSignal;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import app.database.dao2.EntityQueryCallable;
import app.database.dao2.QueryLoaderCallable;
import kotlin.coroutines.Continuation;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSqlQuery;

/**
 * Each method wraps its work in a task and runs it through CoroutinesRoom with the caller's
 * continuation. The Object returned is whatever execute returns.
 */
public final class SensorDaoImpl implements SensorDao {
    /**
     * Shared instance that MultiEntityInsertAdapter reaches through its owner.
     */
    public final Converters converters = new Converters();
    public final AppDatabase_Impl database;
    public final EntityUpsertAdapter sensorInsertAdapter;
    public final SensorDeleteAdapter sensorDeleteAdapter;
    /**
     * Kind 0 adapter whose bind writes a LocalContentEntity into sensor_content with a fresh id.
     */
    public final MultiEntityInsertAdapter contentInsertAdapter;
    /**
     * Kind 0 deletes sensor_to_account rows for the sensor whose uuid is bound.
     */
    public final SyncCleanupStatement clearSyncStatement;
    /**
     * Kind 0 yields DELETE FROM sensor_to_account WHERE sensorId = ?.
     */
    public final ObsoleteRecordDeleteStatement userDeleteStatement;
    /**
     * Kind 0 gives the 20-placeholder sensor UPDATE keyed by uuid.
     */
    public final SensorUpdateStatement sensorUpdateStatement;
    /**
     * Kind 0 yields DELETE FROM sensor WHERE serverId = ?.
     */
    public final ContentCleanupStatement userContentDeleteStatement;
    /**
     * Kind 0 yields DELETE FROM sensor WHERE uuid = ?.
     */
    public final TenantConfigCleanupStatement sensorDeleteStatement;
    /**
     * Kind 0 yields DELETE FROM sensor_content WHERE sensorId = ?.
     */
    public final SensorContentDeleteStatement sensorContentDeleteStatement;
    public final SensorContentDeleteQuery miscStatement;

    /**
     * Passes this as owner to the three adapters, and MultiEntityInsertAdapter casts it back to
     * SensorDaoImpl; every statement above is created here before any method can run.
     */
    public SensorDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.sensorInsertAdapter = new EntityUpsertAdapter(this, database, 0);
        this.sensorDeleteAdapter = new SensorDeleteAdapter(this, database, 0);
        this.contentInsertAdapter = new MultiEntityInsertAdapter(this, database, 0);
        this.clearSyncStatement = new SyncCleanupStatement(database, 0);
        this.userDeleteStatement = new ObsoleteRecordDeleteStatement(database, 0);
        this.sensorUpdateStatement = new SensorUpdateStatement(database, 0);
        this.userContentDeleteStatement = new ContentCleanupStatement(database, 0);
        this.sensorDeleteStatement = new TenantConfigCleanupStatement(database, 0);
        this.sensorContentDeleteStatement = new SensorContentDeleteStatement(database, 0);
        this.miscStatement = new SensorContentDeleteQuery(database);
    }

    @Override
    public final Object insertLocalContent(LocalContentEntity content, Continuation continuation) {
        ContentInsertTask task = new ContentInsertTask(this, content);
        // true runs the task inside a database transaction.
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object findByUuid(String uuid, Continuation continuation) {
        // Arguments here are uuid, kind, owner, unlike the owner-first tasks around it.
        CountQueryTask task = new CountQueryTask(uuid, 0, this);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object insertSensor(SensorEntity sensor, Continuation continuation) {
        SensorInsertTask task = new SensorInsertTask(this, sensor);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object findById(long id, Continuation continuation) {
        CountByLongTask task = new CountByLongTask(this, id);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object insertAll(List sensors, Continuation continuation) {
        SensorIdListTask task = new SensorIdListTask(this, sensors);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object deleteByUuid(String uuid, Continuation continuation) {
        // QueryLoaderCallable from dao2 is selected by kind 1 here and runs inside a transaction
        // like the tasks.
        QueryLoaderCallable task = new QueryLoaderCallable(1, this, uuid);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object upsertSensor(String uuid, Date modifiedDate, CreationType creationType, String name,
            String serialNfc, String beaconUuid, Integer majorBeaconId, Integer minorBeaconId, ActivityStatus status,
            Long mapFloorId, String description, String identifier, String location1, String location2,
            Double longitude, Double latitude, Float maximumScanDistance, boolean onSiteAccessPoint, String filePath,
            List locationIds, Continuation continuation) {
        // uuid is the first parameter of the method but the last constructor argument; keep both
        // sides in step when editing.
        SensorUpsertTask task = new SensorUpsertTask(this, modifiedDate, creationType, name, serialNfc, beaconUuid,
                majorBeaconId, minorBeaconId, status, mapFloorId, description, identifier, location1, location2,
                longitude, latitude, maximumScanDistance, onSiteAccessPoint, filePath, locationIds, uuid);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object findByIdentifier(String uuid, Continuation continuation) {
        SingleValueQueryTask task = new SingleValueQueryTask(0, this, uuid);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object updateName(String uuid, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> pool = RoomSqlQuery.queryPool;
        // acquire receives the argument count, 1, matching the single placeholder.
        RoomSqlQuery query = RoomSqlQuery.QueryFactory.acquire(1,
                "\n        SELECT *\n        FROM sensor\n        WHERE sensor.uuid = ?\n        LIMIT 1\n    ");
        // The uuid is handed over for placeholder 1, and the returned signal lets the read be
        // cancelled along with the coroutine.
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, uuid);
        EntityQueryCallable callable = new EntityQueryCallable(this, query, 1);
        // false runs this read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object deleteSensorById(long id, Continuation continuation) {
        IdQueryTask task = new IdQueryTask(this, 0, id);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object deleteContentById(long id, Continuation continuation) {
        CountByIdTask task = new CountByIdTask(this, id);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object findByNodeId(String uuid, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> pool = RoomSqlQuery.queryPool;
        RoomSqlQuery query = RoomSqlQuery.QueryFactory.acquire(1,
                "\n        SELECT *\n        FROM sensor\n        WHERE sensor.uuid = ?\n    ");
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, uuid);
        // Kind 0 reads every sensor row with this uuid into a List of SensorEntity and releases
        // the query after the read.
        QueryCallable callable = new QueryCallable(0, this, query);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
