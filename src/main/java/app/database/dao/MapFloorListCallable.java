/*
 * Runs a Room read chosen by kind and converts the cursor into that branch's result. The result is
 * a list of MapFloorEntity rows, a single Date from either of two DAOs, or a list of Long values.
 * Every branch casts source to the DAO it expects to get the AppDatabase_Impl and passes args to
 * DBUtil.query. It closes the cursor and releases args in a finally, whether the mapping returns
 * or throws. A kind that does not match the source type fails with ClassCastException at the cast,
 * before any query runs.
 */
package app.database.dao;

import G0.l2_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.Converters;
import app.database.query.IncidentHistoryDao_Impl;
import app.monitor.dao4.OnSiteHistoryDaoImpl;
import app.sensor2.SensorDaoImpl2;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.r_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MapFloorListCallable implements Callable {
    public final int kind;
    public final Object source;
    public final r_2 args;

    /**
     * The constructor takes source, statement, kind in that order while the fields list kind
     * first, and statement becomes args.
     */
    public MapFloorListCallable(Object source, r_2 statement, int kind) {
        this.kind = kind;
        this.source = source;
        this.args = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    AppDatabase_Impl database = ((MapDaoImpl) this.source).database;
                    r_2 query = this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        // All thirteen columns are resolved by name once, before the loop. If the
                        // query lacks any of them, getColumnIndexOrThrow throws and no row is
                        // mapped.
                        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int mapConfigId = CursorUtil.getColumnIndexOrThrow(cursor, "mapConfigId");
                        int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int floorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "floorNumber");
                        int mapLayerReference = CursorUtil.getColumnIndexOrThrow(cursor, "mapLayerReference");
                        int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                        int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                        int zoom = CursorUtil.getColumnIndexOrThrow(cursor, "zoom");
                        int bearing = CursorUtil.getColumnIndexOrThrow(cursor, "bearing");
                        int boundingMeters = CursorUtil.getColumnIndexOrThrow(cursor, "boundingMeters");
                        int sensorIds = CursorUtil.getColumnIndexOrThrow(cursor, "sensorIds");
                        int lastUsedDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsedDate");
                        int creationType = CursorUtil.getColumnIndexOrThrow(cursor, "creationType");

                        list = new ArrayList<>(cursor.getCount());

                        while (cursor.moveToNext()) {
                            // id, mapConfigId and floorNumber are read as primitive longs with no
                            // isNull check, unlike the text and numeric columns below.
                            long floorId = cursor.getLong(id);
                            long configId = cursor.getLong(mapConfigId);
                            String floorName = cursor.isNull(name) ? null : cursor.getString(name);
                            long number = cursor.getLong(floorNumber);
                            String layerReference = cursor.isNull(mapLayerReference) ? null : cursor.getString(mapLayerReference);
                            // The four coordinate columns and boundingMeters are boxed only when
                            // not NULL, so a missing value stays null instead of becoming 0.0 or
                            // 0. For example, a NULL bearing gives bearingValue null, while a
                            // stored 0 gives 0.0.
                            Double longitudeValue = cursor.isNull(longitude) ? null : Double.valueOf(cursor.getDouble(longitude));
                            Double latitudeValue = cursor.isNull(latitude) ? null : Double.valueOf(cursor.getDouble(latitude));
                            Double zoomValue = cursor.isNull(zoom) ? null : Double.valueOf(cursor.getDouble(zoom));
                            Double bearingValue = cursor.isNull(bearing) ? null : Double.valueOf(cursor.getDouble(bearing));
                            Integer bounding = cursor.isNull(boundingMeters) ? null : Integer.valueOf(cursor.getInt(boundingMeters));
                            // The raw sensorIds text goes to l2_2.t with no isNull check, and only
                            // a null result from that call is rejected, by the check below.
                            List sensorIdList = l2_2.t(cursor.getString(sensorIds));
                            if (sensorIdList == null) {
                                // A single row whose sensorIds yields null aborts the whole call.
                                // The rows already added are discarded, and the caller gets the
                                // exception instead of a partial list.
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                            }
                            // A NULL lastUsedDate reaches Converters.toDate as null.
                            Long lastUsedTimestamp = cursor.isNull(lastUsedDate) ? null : cursor.getLong(lastUsedDate);
                            Date lastUsed = Converters.toDate(lastUsedTimestamp);
                            CreationType type = Converters.toCreationType(cursor.getString(creationType));
                            list.add(new MapFloorEntity(floorId, configId, floorName, number, layerReference, longitudeValue, latitudeValue, zoomValue, bearingValue, bounding, sensorIdList, lastUsed, type));
                        }
                    } finally {
                        // The cursor is closed and query.release() runs even when the sensorIds check
                        // throws partway through the rows.
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            case 1:
                {
                    AppDatabase_Impl database = ((IncidentHistoryDao_Impl) this.source).database;
                    r_2 query = this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        Object result = null;
                        // Cases 1 and 2 share the same body and differ only in the DAO they cast
                        // source to. Both return null when the query yields no row.
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(0) ? null : cursor.getLong(0);
                            result = Converters.toDate(timestamp);
                        }
                        return result;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            case 2:
                {
                    AppDatabase_Impl database = ((OnSiteHistoryDaoImpl) this.source).database;
                    r_2 query = this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        Object result = null;
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(0) ? null : cursor.getLong(0);
                            result = Converters.toDate(timestamp);
                        }
                        return result;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // Any kind other than 0, 1 or 2 reads column 0 of every row as a long. The result is a
            // List of Long that is empty, not null, when there are no rows.
            default:
                {
                    AppDatabase_Impl database = ((SensorDaoImpl2) this.source).database;
                    r_2 query = this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            list.add(Long.valueOf(cursor.getLong(0)));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
        }
    }
}
