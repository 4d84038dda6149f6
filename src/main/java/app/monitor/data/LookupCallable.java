package app.monitor.data;

import android.database.Cursor;

/* held until the DAO that builds this is in the build
import app.dao.FormPageReportDaoImpl;
*/
/* held until the DAO that builds this is in the build
import app.dao.IncidentEntity;
*/
import app.database.adapter.PendingMediaEntity;
import app.database.adapter.UploadDao2;
import converters.Converters;
import app.incident3.IncidentDaoImpl;
import app.incident3.IncidentSummaryLocationQueryModel;
import form.data.FormDatabase;
import form.data.FormWidgetEntity;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;
/* held until the DAO that builds this is in the build
import reports.store.ContentDao;
*/

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.List;

/**
 * Runs one of five fixed database reads or inserts, chosen by kind. Source and param must be the
 * types the matching case casts them to, or call() throws ClassCastException.
 */
public final class LookupCallable implements Callable {
   // Selects which query or insert call() runs.
   public final int kind;
   public final Object source;
   public final Object param;

   public LookupCallable(int kind, Object source, Object param) {
      this.kind = kind;
      this.source = source;
      this.param = param;
   }

   @Override
public Object call() {
        // Any kind other than 0 to 4 falls through to default, the form widget insert.
        switch(kind) {
            case 0: {
                AppDatabase_Impl database = ((TimelineDaoImpl)source).__db;
                v4.r_2 query = (v4.r_2)param;
                // Kinds 0, 3 and 4 share one pattern: the finally block closes the cursor and then
                // calls query.release(), even when reading a row throws.
                Cursor c = androidx.room.util.DBUtil.query(database, query, false);
                try {
                    Date result = null;
                    // No row gives null. A NULL column is checked with isNull first, so
                    // Converters.toDate receives null rather than a value read with getLong.
                    if (c.moveToFirst()) {
                        Long value = null;
                        if (!c.isNull(0)) {
                            value = c.getLong(0);
                        }
                        result = Converters.toDate(value);
                    }
                    return result;
                } finally {
                    c.close();
                    query.release();
                }
            }

            case 1: {
                UploadDao2 uploadDao = (UploadDao2)source;
                androidx.room.RoomDatabase db = uploadDao.database;
                // In each insert, db.setTransactionSuccessful() runs only after the insert returns. db.endTransaction() runs on every
                // path, including when the insert throws.
                db.beginTransaction();

                Long id;
                try {
                    id = uploadDao.inserter.insert((PendingMediaEntity)param);
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            }
            /* held until the DAO that builds this is in the build
            case 2: {
                ContentDao contentDao = (ContentDao)source;
                androidx.room.RoomDatabase db = contentDao.database;
                db.beginTransaction();

                List ids;
                try {
                    ids = contentDao.sensorDao.insertAll((ArrayList)param);
                    db.setTransactionSuccessful();
                    return ids;
                } finally {
                    db.endTransaction();
                }
            }
            */

            /* held until the DAO that builds this is in the build
            case 3: {
                AppDatabase_Impl database = ((FormPageReportDaoImpl)source).database;
                v4.r_2 query = (v4.r_2)param;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                try {
                    // Only the first row is read, and an empty result returns null.
                    IncidentEntity row = null;
                    if (cursor.moveToFirst()) {
                        // Columns 0 to 10 are read without null checks; only columns 11 to 14 keep
                        // NULL. The constructor takes them in column order, so the query's select
                        // list must keep this order.
                        long uuid = cursor.getLong(0);
                        long eventUuid = cursor.getLong(1);
                        long reportUuid = cursor.getLong(2);
                        long name = cursor.getLong(3);
                        long address = cursor.getLong(4);
                        long latitude = cursor.getLong(5);
                        long longitude = cursor.getLong(6);
                        long floor = cursor.getLong(7);
                        long geofence = cursor.getLong(8);
                        // Any nonzero integer counts as true.
                        boolean startedTime = cursor.getInt(9) != 0;
                        CreationType startedBy = Converters.toCreationType(cursor.getString(10));
                        String type = cursor.isNull(11) ? null : cursor.getString(11);
                        Long alarmDate = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                        Date closedTime = Converters.toDate(alarmDate);
                        Long closedDate = cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13));
                        Date notes = Converters.toDate(closedDate);
                        Long deletedDate = null;
                        if (!cursor.isNull(14)) {
                            deletedDate = cursor.getLong(14);
                        }
                        Date deletedTime = Converters.toDate(deletedDate);
                        row = new IncidentEntity(uuid, eventUuid, reportUuid, name, address, latitude, longitude, floor, geofence, startedTime, startedBy, type, closedTime, notes, deletedTime);
                    }
                    return row;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            */
            case 4: {
                AppDatabase_Impl database = ((IncidentDaoImpl)source).database;
                v4.r_2 query = (v4.r_2)param;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                ArrayList list;
                try {
                    // An empty result gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());

                    // moveToNext from the starting position visits every row, beginning with the
                    // first.
                    while(cursor.moveToNext()) {
                        String key = cursor.getString(0);
                        Double latitude = cursor.isNull(1) ? null : Double.valueOf(cursor.getDouble(1));
                        Double longitude = cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2));
                        Long timestamp = null;
                        if (!cursor.isNull(3)) {
                            timestamp = cursor.getLong(3);
                        }
                        list.add(new IncidentSummaryLocationQueryModel(key, latitude, longitude, timestamp));
                    }

                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                FormDatabase formDatabase = (FormDatabase)source;
                androidx.room.RoomDatabase db = formDatabase.database;
                db.beginTransaction();

                Long id;
                try {
                    id = formDatabase.widgetDao.insertAndReturnId((FormWidgetEntity)param);
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            }
        }
   }
}
