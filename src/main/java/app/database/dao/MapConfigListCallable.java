/*
 * Runs one Room read and turns the cursor into the value for the branch chosen by kind. Each
 * branch casts source to its DAO type to reach the AppDatabase_Impl, hands args to DBUtil.query
 * and reads the rows. Then, in a finally, it closes the cursor and calls release() on args. The
 * caller must pair kind with the matching source type, because a mismatch throws
 * ClassCastException at the cast before any query runs.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import converters.Converters;
import app.database.query.IncidentHistoryDao_Impl;
import app.monitor.dao.FormPageReportSourceImpl;
import app.monitor.dao.BelnoRixFormReportQueryModel;
import app.sensor2.SensorDaoImpl2;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.r_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Dispatch by kind. 0 maps MapDaoImpl rows to MapConfigEntity, 1 maps FormPageReportSourceImpl
 * rows to BelnoRixFormReportQueryModel, 2 reads one date, and any other value reads one boolean
 * from SensorDaoImpl2.
 */
public final class MapConfigListCallable implements Callable {
    public final int kind;
    public final Object source;
    public final r_2 args;

    /**
     * The parameters come in the order source, statement, kind, and statement is stored as args,
     * so a caller passing them positionally must keep that order.
     */
    public MapConfigListCallable(Object source, r_2 statement, int kind) {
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
                        // Columns are looked up by name, so their order in the result set does not
                        // matter. A missing column makes getColumnIndexOrThrow throw before any
                        // row is read, and the finally still closes the cursor and releases the
                        // query.
                        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int mapUrl = CursorUtil.getColumnIndexOrThrow(cursor, "mapUrl");
                        int defaultFloorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "defaultFloorNumber");
                        int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int creationType = CursorUtil.getColumnIndexOrThrow(cursor, "creationType");
                        // getCount only sizes the list, so an empty result returns an empty list,
                        // never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // id and defaultFloorNumber are read with getLong and no isNull check,
                            // whereas name and mapUrl keep SQL NULL as a Java null.
                            long configId = cursor.getLong(id);
                            String configName = cursor.isNull(name) ? null : cursor.getString(name);
                            String configMapUrl = cursor.isNull(mapUrl) ? null : cursor.getString(mapUrl);
                            long floorNumber = cursor.getLong(defaultFloorNumber);
                            ActivityStatus activityStatus = Converters.toActivityStatus(cursor.getString(status));
                            CreationType type = Converters.toCreationType(cursor.getString(creationType));
                            list.add(new MapConfigEntity(configId, configName, configMapUrl, floorNumber, activityStatus, type));
                        }
                    } finally {
                        // On every exit the cursor is closed before query.release(), and the list is
                        // returned only after both have run.
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            case 1:
                {
                    AppDatabase_Impl database = ((FormPageReportSourceImpl) this.source).database;
                    r_2 query = this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        // This branch reads columns by position, so the query must return userId,
                        // the nullable date, pageSensorId and pageId as columns 0 to 3.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long userId = cursor.getLong(0);
                            Long nullable = cursor.isNull(1) ? null : cursor.getLong(1);
                            Date date = Converters.toDate(nullable);
                            long pageSensorId = cursor.getLong(2);
                            long pageId = cursor.getLong(3);
                            list.add(new BelnoRixFormReportQueryModel(userId, date, pageSensorId, pageId));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            case 2:
                {
                    AppDatabase_Impl database = ((IncidentHistoryDao_Impl) this.source).database;
                    r_2 query = this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        Object result = null;
                        // Only the first row is read: no row returns null, and a NULL in column 0
                        // reaches Converters.toDate as null.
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
            // Any kind other than 0, 1 or 2 lands here, negative values included.
            default:
                {
                    AppDatabase_Impl database = ((SensorDaoImpl2) this.source).database;
                    r_2 query = this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        // Any nonzero int reads as true, so 2 or -1 both give Boolean.TRUE, and an
                        // empty result gives Boolean.FALSE rather than null.
                        return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }
}
