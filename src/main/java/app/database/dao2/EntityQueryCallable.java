/*
 * Runs one prepared Room query against the database of a DAO object and turns the cursor rows into
 * model objects, with the mapping chosen by the integer kind. Kind 0 builds a list of form-task
 * notification rows, kind 1 builds at most one sensor entity from the first row, and any other
 * kind builds a list of incident timeline entries. Each branch opens the cursor through
 * DBUtil.query and reads it inside try. Its finally block closes the cursor and then releases the
 * query, so every call() consumes the query it was built with. The class does no threading of its
 * own; the read runs on whatever thread calls call().
 */
package app.database.dao2;

import android.database.Cursor;
import app.database.dao4.SensorDaoImpl;
import app.database.dao4.SensorEntity;
import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineTaggedQuery;
import listconverters.LongListConverter;
import converters.Converters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.core.enums.incident.IncidentAction;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import v4.RoomSqlQuery;

public final class EntityQueryCallable implements Callable {
    /**
     * Selects both the DAO type that dao is cast to and the row mapping: 0 is a
     * MonitorActivityDaoImpl, 1 a SensorDaoImpl, anything else an IncidentHistoryDao_Impl; a dao
     * that does not match its kind throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object dao;
    /**
     * Released in the finally block of whichever branch runs, after the cursor is closed, so it is
     * released once per call().
     */
    public final RoomSqlQuery query;

    /**
     * Parameters arrive as (dao, query, kind) and are stored unchanged; the kind decides the
     * mapping only later, when call() runs.
     */
    public EntityQueryCallable(Object obj, RoomSqlQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = obj;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MonitorActivityDaoImpl monitorActivityDaoImpl = (MonitorActivityDaoImpl) this.dao;
                AppDatabase_Impl appDatabase_Impl = monitorActivityDaoImpl.database;
                RoomSqlQuery roomSqlQuery = this.query;
                Cursor cursor = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Sized from the row count up front; a query with no rows returns an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the SELECT must return deadline,
                        // monitor id, name, strategy and form id in that order; the deadline is
                        // read first but passed last to the model constructor.
                        long formTaskDeadline = cursor.getLong(0);
                        long monitorId = cursor.getLong(1);
                        // Only the monitor name is checked for SQL NULL here; the strategy string
                        // goes to the converter without a null check.
                        String monitorName = cursor.isNull(2) ? null : cursor.getString(2);
                        MonitorProgressCalculationStrategy monitorStrategy = Converters.toMonitorStrategy(cursor.getString(3));
                        long formId = cursor.getLong(4);
                        arrayList.add(new FormTaskNotificationQueryModel(monitorId, monitorName, monitorStrategy, formId, formTaskDeadline));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomSqlQuery.release();
                }
            }
            case 1: {
                SensorDaoImpl sensorDaoImpl = (SensorDaoImpl) this.dao;
                AppDatabase_Impl appDatabase_Impl = sensorDaoImpl.database;
                RoomSqlQuery roomSqlQuery = this.query;
                Cursor cursor = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Kind 1 finds columns by name, so their order in the query does not matter,
                    // but a missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int creationTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "creationType");
                    int serverIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int nodeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nodeId");
                    int serialNfcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serialNfc");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int beaconUuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "beaconUuid");
                    int majorBeaconIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "majorBeaconId");
                    int minorBeaconIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minorBeaconId");
                    int modifiedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                    int modifiedDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int mapFloorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mapFloorId");
                    int createdByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                    int createdDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int identifierColumn = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int location1Column = CursorUtil.getColumnIndexOrThrow(cursor, "location1");
                    int location2Column = CursorUtil.getColumnIndexOrThrow(cursor, "location2");
                    int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int maximumScanDistanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maximumScanDistance");
                    int onSiteAccessPointColumn = CursorUtil.getColumnIndexOrThrow(cursor, "onSiteAccessPoint");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int locationIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "locationIds");
                    SensorEntity sensorEntity = null;
                    // Only the first row is mapped; with no rows the result is null, and any
                    // further rows are ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        String uuid = cursor.getString(uuidColumn);
                        CreationType creationType = Converters.toCreationType(cursor.getString(creationTypeColumn));
                        long serverId = cursor.getLong(serverIdColumn);
                        long nodeId = cursor.getLong(nodeIdColumn);
                        String serialNfc = cursor.isNull(serialNfcColumn) ? null : cursor.getString(serialNfcColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        SensorType sensorType = Converters.toSensorType(cursor.getString(typeColumn));
                        String beaconUuid = cursor.isNull(beaconUuidColumn) ? null : cursor.getString(beaconUuidColumn);
                        // Nullable numeric columns are boxed only when present, so SQL NULL stays
                        // null instead of becoming 0.
                        Integer majorBeaconId = cursor.isNull(majorBeaconIdColumn) ? null : Integer.valueOf(cursor.getInt(majorBeaconIdColumn));
                        Integer minorBeaconId = cursor.isNull(minorBeaconIdColumn) ? null : Integer.valueOf(cursor.getInt(minorBeaconIdColumn));
                        String modifiedBy = cursor.isNull(modifiedByColumn) ? null : cursor.getString(modifiedByColumn);
                        // The date column is read as a nullable Long and handed to
                        // Converters.toDate, so a NULL date goes into the converter as null.
                        Date modifiedDate = Converters.toDate(cursor.isNull(modifiedDateColumn) ? null : Long.valueOf(cursor.getLong(modifiedDateColumn)));
                        ActivityStatus activityStatus = Converters.toActivityStatus(cursor.getString(statusColumn));
                        Long mapFloorId = cursor.isNull(mapFloorIdColumn) ? null : Long.valueOf(cursor.getLong(mapFloorIdColumn));
                        String createdBy = cursor.isNull(createdByColumn) ? null : cursor.getString(createdByColumn);
                        Date createdDate = Converters.toDate(cursor.isNull(createdDateColumn) ? null : Long.valueOf(cursor.getLong(createdDateColumn)));
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        String identifier = cursor.isNull(identifierColumn) ? null : cursor.getString(identifierColumn);
                        String location1 = cursor.isNull(location1Column) ? null : cursor.getString(location1Column);
                        String location2 = cursor.isNull(location2Column) ? null : cursor.getString(location2Column);
                        Double longitude = cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn));
                        Double latitude = cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn));
                        Float maximumScanDistance = cursor.isNull(maximumScanDistanceColumn) ? null : Float.valueOf(cursor.getFloat(maximumScanDistanceColumn));
                        // Stored as an integer: any nonzero value such as 1 or -1 gives true, and
                        // only 0 gives false.
                        boolean onSiteAccessPoint = cursor.getInt(onSiteAccessPointColumn) != 0;
                        String filePath = cursor.isNull(filePathColumn) ? null : cursor.getString(filePathColumn);
                        List<Long> locationIds = LongListConverter.toLongList(cursor.getString(locationIdsColumn));
                        // The list converter may return null, but the entity needs a list, so a
                        // null result stops the read with IllegalStateException rather than
                        // building a sensor.
                        if (locationIds == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        sensorEntity = new SensorEntity(id, uuid, creationType, serverId, nodeId, serialNfc, name, sensorType,
                                beaconUuid, majorBeaconId, minorBeaconId, modifiedBy, modifiedDate, activityStatus, mapFloorId,
                                createdBy, createdDate, description, identifier, location1, location2, longitude, latitude,
                                maximumScanDistance, onSiteAccessPoint, filePath, locationIds);
                    }
                    return sensorEntity;
                } finally {
                    cursor.close();
                    roomSqlQuery.release();
                }
            }
            default: {
                // The default branch gets its database from the DAO's __db field, unlike the other
                // two branches, which read a field named database.
                IncidentHistoryDao_Impl incidentHistoryDao_Impl = (IncidentHistoryDao_Impl) this.dao;
                AppDatabase_Impl appDatabase_Impl = incidentHistoryDao_Impl.__db;
                RoomSqlQuery roomSqlQuery = this.query;
                Cursor cursor = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positional columns are id, user id, group id and action; user and group
                        // may be NULL and then map to null, while id is read as a primitive long.
                        long id = cursor.getLong(0);
                        Long userId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                        Long groupId = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        IncidentAction incidentAction = Converters.toIncidentAction(cursor.getString(3));
                        arrayList.add(new TimelineTaggedQuery(id, userId, groupId, incidentAction));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomSqlQuery.release();
                }
            }
        }
    }
}
