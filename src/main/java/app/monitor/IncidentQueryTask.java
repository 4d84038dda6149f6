package app.monitor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/* held until the DAO that builds this is in the build
import app.common.InsertResult;
*/
import converters.Converters;
/* held until the DAO that builds this is in the build
import app.database.monitor.RecordCountDaoImpl;
*/
import app.dynamicentity.dao.DynamicEntityDaoImpl;
import app.dynamicentity.dao.MetaDataRecord;
/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentFeedDaoImpl;
*/
import app.incident.dao2.IncidentFeedQueryModel;
import app.monitor.db.PeriodRoomDao;
import account.db.UserDaoImpl;
import net.cylerel.app.core.enums.WeatherStatus;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

// Query bodies of several DAOs; kind selects the one to run on owner and argument.
public final class IncidentQueryTask implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public IncidentQueryTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * The kind decides how owner and argument are cast, and any kind outside 0 to 4 runs the
     * default branch. Every query branch closes its cursor and releases its statement in finally.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MonitorDaoImpl monitorDaoImpl = (MonitorDaoImpl) this.owner;
                RoomDatabase roomDatabase = monitorDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // The whole batch is inserted in one transaction, so a failure on any item
                    // rolls back all of them.
                    kotlin.Unit result = monitorDaoImpl.monitorSensorAssignmentInserter.insertAll((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                AppDatabase_Impl appDatabase_Impl = ((app.database.monitor.MonitorDaoImpl) this.owner).database;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                boolean z = false;
                Cursor cursor = DBUtil.query(appDatabase_Impl, statement, false);
                try {
                    // Any nonzero value in the first column gives true. Zero or no row gives
                    // false, since z stays false.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0 ? true : z) : Boolean.FALSE;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 2: {
                AppDatabase_Impl appDatabase_Impl3 = ((UserDaoImpl) this.owner).database;
                RoomSQLiteQuery statement3 = (RoomSQLiteQuery) this.argument;
                Cursor cursor3 = DBUtil.query(appDatabase_Impl3, statement3, false);
                try {
                    // This is null both when there is no row and when the first column is NULL.
                    return cursor3.moveToFirst() && !cursor3.isNull(0) ? cursor3.getString(0) : null;
                } finally {
                    cursor3.close();
                    statement3.release();
                }
            }
            case 3: {
                AppDatabase_Impl appDatabase_Impl4 = ((DynamicEntityDaoImpl) this.owner).database;
                RoomSQLiteQuery statement4 = (RoomSQLiteQuery) this.argument;
                Cursor cursor4 = DBUtil.query(appDatabase_Impl4, statement4, false);
                ArrayList arrayList2;
                try {
                    // Every row becomes one entry, and the capacity is sized from the row count.
                    arrayList2 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String first = cursor4.getString(0);
                        String second = cursor4.getString(1);
                        // Column 1 is passed first and column 0 second, so the record's argument
                        // order is the reverse of the select order.
                        arrayList2.add(new MetaDataRecord(
                                second,
                                first));
                    }
                } finally {
                    cursor4.close();
                    statement4.release();
                }
                return arrayList2;
            }
            /* held until the DAO that builds this is in the build
            case 4: {
                AppDatabase_Impl appDatabase_Impl5 = ((IncidentFeedDaoImpl) this.owner).database;
                RoomSQLiteQuery statement5 = (RoomSQLiteQuery) this.argument;
                Cursor cursor5 = DBUtil.query(appDatabase_Impl5, statement5, false);
                ArrayList arrayList3;
                try {
                    // Columns are found by name, so the query may reorder them, but every name
                    // must be present. getColumnIndexOrThrow throws if one is missing, even when
                    // there are no rows.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "name");
                    int incidentPriorityIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "incidentPriority");
                    int incidentUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "incidentUuid");
                    int weatherIconIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "weatherIcon");
                    int temperatureIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "temperature");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "longitude");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "location");
                    int locationHistoryUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "locationHistoryUuid");
                    int modifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "modifiedDate");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "createdDate");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "weight");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "source");
                    arrayList3 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        long id = cursor5.getLong(idIndex);
                        String name = cursor5.isNull(nameIndex) ? null : cursor5.getString(nameIndex);
                        // The priority and source columns are passed to their converters with no
                        // NULL check, unlike the other text columns.
                        IncidentPriority priority = Converters.toIncidentPriority(cursor5.getString(incidentPriorityIndex));
                        String incidentUuid = cursor5.isNull(incidentUuidIndex) ? null : cursor5.getString(incidentUuidIndex);
                        WeatherStatus weatherStatus = Converters.toWeatherStatus(cursor5.isNull(weatherIconIndex) ? null : cursor5.getString(weatherIconIndex));
                        // NULL numeric columns become null rather than 0.0, so temperature,
                        // position and weight stay unknown instead of zero.
                        Double temperature = cursor5.isNull(temperatureIndex) ? null : Double.valueOf(cursor5.getDouble(temperatureIndex));
                        Double latitude = cursor5.isNull(latitudeIndex) ? null : Double.valueOf(cursor5.getDouble(latitudeIndex));
                        Double longitude = cursor5.isNull(longitudeIndex) ? null : Double.valueOf(cursor5.getDouble(longitudeIndex));
                        String location = cursor5.isNull(locationIndex) ? null : cursor5.getString(locationIndex);
                        String locationHistoryUuid = cursor5.isNull(locationHistoryUuidIndex) ? null : cursor5.getString(locationHistoryUuidIndex);
                        // Both dates are stored as longs. NULL is passed to the converter as null.
                        Date modifiedDate = Converters.toDate(cursor5.isNull(modifiedDateIndex) ? null : Long.valueOf(cursor5.getLong(modifiedDateIndex)));
                        Date createdDate = Converters.toDate(cursor5.isNull(createdDateIndex) ? null : Long.valueOf(cursor5.getLong(createdDateIndex)));
                        Double weight = cursor5.isNull(weightIndex) ? null : Double.valueOf(cursor5.getDouble(weightIndex));
                        IncidentSource source = Converters.toIncidentSource(cursor5.getString(sourceIndex));
                        // The constructor order differs from the column order. Check each position
                        // when adding a column.
                        arrayList3.add(new IncidentFeedQueryModel(
                                id, name, incidentUuid,
                                modifiedDate, createdDate,
                                weight, weatherStatus,
                                temperature, priority,
                                locationHistoryUuid, latitude,
                                longitude, location, source));
                    }
                } finally {
                    cursor5.close();
                    statement5.release();
                }
                return arrayList3;
            }
            */
            default: {
                AppDatabase_Impl appDatabase_Impl6 = ((PeriodRoomDao) this.owner).database;
                RoomSQLiteQuery statement6 = (RoomSQLiteQuery) this.argument;
                Cursor cursor6 = DBUtil.query(appDatabase_Impl6, statement6, false);
                try {
                    // The default branch returns the first column as a Long. It gives null when
                    // there is no row or the value is NULL.
                    return cursor6.moveToFirst() && !cursor6.isNull(0) ? Long.valueOf(cursor6.getLong(0)) : null;
                } finally {
                    cursor6.close();
                    statement6.release();
                }
            }
        }
    }
}
