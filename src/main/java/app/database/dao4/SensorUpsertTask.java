/*
 * Runs the DAO's shared sensorUpdateStatement once for one sensor's values inside a Room
 * transaction and returns the number of affected rows. The constructor only copies its arguments
 * into final fields. call() then acquires the statement, binds all twenty value fields to
 * placeholders 1 to 20, and executes it. The statement's SQL is not built here, so its
 * placeholders must follow this bind order exactly.
 */
package app.database.dao4;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import app.network.api.MoshiJson;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SensorUpsertTask implements Callable {
    public final SensorDaoImpl daoHolder;
    public final Date modifiedDate;
    public final CreationType creationType;
    public final String uuid;
    public final String serverId;
    public final Integer beaconMajor;
    public final Integer beaconMinor;
    public final ActivityStatus status;
    public final Long mapFloorId;
    public final String name;
    public final String type;
    public final String location1;
    public final String location2;
    public final Double longitude;
    public final Double latitude;
    public final Float maximumScanDistance;
    public final boolean onSiteAccessPoint;
    public final String filePath;
    /**
     * Holds the constructor's groupIds argument, which is bound at 19 as JSON.
     */
    public final List locationIds;
    public final String description;
    public final String beaconUuid;

    /**
     * Apart from daoImpl, each argument binds at its position minus one. serverId, the fifth
     * argument, binds at 4, and description, the last, binds at 20.
     */
    public SensorUpsertTask(SensorDaoImpl daoImpl, Date modifiedDate, CreationType creationType, String uuid,
                            String serverId, String beaconUuid, Integer beaconMajor, Integer beaconMinor,
                            ActivityStatus status, Long mapFloorId, String name, String type, String location1,
                            String location2, Double longitude, Double latitude, Float maximumScanDistance,
                            boolean onSiteAccessPoint, String filePath, List groupIds, String description) {
        this.daoHolder = daoImpl;
        this.modifiedDate = modifiedDate;
        this.creationType = creationType;
        this.uuid = uuid;
        this.serverId = serverId;
        this.beaconUuid = beaconUuid;
        this.beaconMajor = beaconMajor;
        this.beaconMinor = beaconMinor;
        this.status = status;
        this.mapFloorId = mapFloorId;
        this.name = name;
        this.type = type;
        this.location1 = location1;
        this.location2 = location2;
        this.longitude = longitude;
        this.latitude = latitude;
        this.maximumScanDistance = maximumScanDistance;
        this.onSiteAccessPoint = onSiteAccessPoint;
        this.filePath = filePath;
        this.locationIds = groupIds;
        this.description = description;
    }

    @Override
    public final Object call() {
        SensorDaoImpl daoImpl = this.daoHolder;

        // The shared statement comes from the DAO and is borrowed with acquire() below.
        SharedSQLiteStatement sharedStatement = daoImpl.sensorUpdateStatement;
        RoomDatabase roomDatabase = daoImpl.database;

        // The statement is acquired and all twenty values are bound before the transaction begins.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // A null modifiedDate, or any value that dateToLong maps to null, binds NULL at 1.
        Long dateToLong = Converters.dateToLong(this.modifiedDate);
        if (dateToLong == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, dateToLong.longValue());
        }
        // creationType and status (at 8) are always bound as the text Converters produces, with no
        // null branch.
        statement.bindString(2, Converters.creationTypeToString(this.creationType));
        String uuid = this.uuid;
        // Optional strings bind NULL when null. An empty string is kept as an empty string.
        if (uuid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, uuid);
        }
        String serverId = this.serverId;
        if (serverId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, serverId);
        }
        String beaconUuid = this.beaconUuid;
        if (beaconUuid == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, beaconUuid);
        }
        Integer beaconMajor = this.beaconMajor;
        if (beaconMajor == null) {
            statement.bindNull(6);
        } else {
            // The Integer is unboxed and widened to long, so 300 binds as 300.
            statement.bindLong(6, beaconMajor.intValue());
        }
        Integer beaconMinor = this.beaconMinor;
        if (beaconMinor == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, beaconMinor.intValue());
        }
        statement.bindString(8, Converters.activityStatusToString(this.status));
        Long mapFloorId = this.mapFloorId;
        if (mapFloorId == null) {
            statement.bindNull(9);
        } else {
            // mapFloorId is a Long, so a null binds NULL rather than 0.
            statement.bindLong(9, mapFloorId.longValue());
        }
        String name = this.name;
        if (name == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, name);
        }
        String type = this.type;
        if (type == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, type);
        }
        String location1 = this.location1;
        if (location1 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, location1);
        }
        String location2 = this.location2;
        if (location2 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, location2);
        }
        Double longitude = this.longitude;
        if (longitude == null) {
            statement.bindNull(14);
        } else {
            // Coordinates bind as REAL with full double precision.
            statement.bindDouble(14, longitude.doubleValue());
        }
        Double latitude = this.latitude;
        if (latitude == null) {
            statement.bindNull(15);
        } else {
            statement.bindDouble(15, latitude.doubleValue());
        }
        Float maximumScanDistance = this.maximumScanDistance;
        if (maximumScanDistance == null) {
            statement.bindNull(16);
        } else {
            // Widening the Float to double exposes its binary value: 0.5f binds 0.5, but 0.3f
            // binds about 0.30000001192.
            statement.bindDouble(16, maximumScanDistance.floatValue());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false.
        statement.bindLong(17, this.onSiteAccessPoint ? 1L : 0L);
        String filePath = this.filePath;
        if (filePath == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, filePath);
        }
        // The list becomes one JSON array string with Long elements.
        statement.bindString(19, MoshiJson.toJsonList(this.locationIds, Long.class));
        statement.bindString(20, this.description);
        Integer count;
        try {
            // setTransactionSuccessful() follows executeUpdateDelete() only when executeUpdateDelete() returns. endTransaction() and then release(statement) run on every path,
            // so the statement is handed back even after a failure. The Integer from executeUpdateDelete() is
            // returned.
            roomDatabase.beginTransaction();
            try {
                // The count is the number of rows the statement changed; 0 means nothing matched.
                count = statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        // count is always assigned when this line is reached, since any exception from
        // executeUpdateDelete() propagates past it.
        return count;
    }
}
