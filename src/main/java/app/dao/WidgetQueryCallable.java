/*
 * Runs one of three database jobs, chosen by an integer given at construction. The owning DAO and
 * the job's argument are held as untyped fields that call() casts. Branch 0 maps form widget rows
 * to FormWidgetQueryModel objects, and branch 1 collects the first column of each row as Long
 * values. Any other number inserts a list through the monitor DAO's comment inserter inside a
 * transaction. Each number must be paired with the matching DAO and argument type, otherwise the
 * casts in call() throw ClassCastException.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.Converters;
import java.util.List;
import app.incident.dao.DalviRoQueriesImpl;
import app.monitor.activity2.ActivityMonitorDaoImpl;
import net.cylerel.app.core.enums.configuration.form.FormWidgetType;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class WidgetQueryCallable implements Callable {
    /**
     * Selects the branch in call(): 0 and 1 read a cursor, and every other value runs the insert.
     */
    public final int queryType;
    public final Object dao;
    public final Object argument;

    public WidgetQueryCallable(int i, Object obj, Object obj2) {
        this.queryType = i;
        this.dao = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0:
                {
                    // Widgets of a form section.
                    AppDatabase_Impl db = ((FormWidgetDao_Impl) this.dao).db;
                    RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                    Cursor cursor = DBUtil.query(db, query, false);
                    ArrayList arrayList;
                    try {
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The constructor takes required before decimalFormat, the reverse of
                            // their column order (5 and 4), so these two reads must not be swapped
                            // when editing.
                            long id = cursor.getLong(0);
                            String uuid = cursor.getString(1);
                            Long step = null;
                            String title = cursor.isNull(2) ? null : cursor.getString(2);
                            String value = cursor.isNull(3) ? null : cursor.getString(3);
                            // Boolean columns are stored as integers, and any non-zero value reads
                            // as true.
                            boolean decimalFormat = cursor.getInt(4) != 0;
                            boolean required = cursor.getInt(5) != 0;
                            FormWidgetType formWidgetType = Converters.toFormWidgetType(cursor.getString(6));
                            Long max = cursor.isNull(7) ? null : Long.valueOf(cursor.getLong(7));
                            Long min = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                            if (!cursor.isNull(9)) {
                                step = cursor.getLong(9);
                            }
                            arrayList.add(new FormWidgetQueryModel(id, uuid, title, value, formWidgetType, required, decimalFormat, max, min, step));
                        }
                    } finally {
                        // The statement is released right after its one read, so an instance of
                        // branch 0 or 1 must not be called twice.
                        cursor.close();
                        query.release();
                    }
                    return arrayList;
                }
            case 1:
                {
                    AppDatabase_Impl db = ((DalviRoQueriesImpl) this.dao).database;
                    RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                    Cursor cursor = DBUtil.query(db, query, false);
                    ArrayList arrayList;
                    try {
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Only column 0 is read, whatever else the statement selects.
                            arrayList.add(Long.valueOf(cursor.getLong(0)));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return arrayList;
                }
            default:
                {
                    // Inserts the given list inside a transaction.
                    ActivityMonitorDaoImpl monitorDao = (ActivityMonitorDaoImpl) this.dao;
                    RoomDatabase database = monitorDao.database;
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the insert back; the returned ids come from the inserter.
                    database.beginTransaction();
                    List<Long> result;
                    try {
                        result = monitorDao.commentInserter.insertAndReturnIdsList((ArrayList) this.argument);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return result;
                }
        }
    }
}
