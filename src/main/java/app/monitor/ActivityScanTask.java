/*
 * Runs one of four database operations, chosen by kind, against the DAO passed as owner: a batch
 * insert in a transaction, a timeline list read, a single boolean read, or, for any other kind, a
 * list of period scan rows. Reads map the cursor by column position and close it in a finally
 * block. Every read except the timeline one also releases its query there; the timeline query is
 * released only by finalize, so it is held for as long as this task object lives.
 */
package app.monitor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/* held until the DAO that builds this is in the build
import app.common.InsertResult;
*/
import converters.Converters;
import app.database.monitor.TimelineDao_Impl;
import app.database.monitor.TimelineItem;
/* held until the DAO that builds this is in the build
import formreport.FormReportDaoImpl;
*/
import app.monitor.db.PeriodScanQueryModel;
import app.monitor.db.ScanRoomDao;
import account.db.UserDaoImpl;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType;
import net.cylerel.app.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

// Query bodies of several DAOs; kind selects the one to run on owner and argument.
public final class ActivityScanTask implements Callable<Object> {
    /**
     * Selects the branch in call and in finalize: 0 inserts, 1 reads the timeline, 2 reads a
     * boolean, any other value reads scan rows.
     */
    public final int kind;
    /**
     * Cast in call to the DAO type the chosen kind expects; a mismatch throws ClassCastException.
     */
    public final Object owner;
    /**
     * The item list or RoomSQLiteQuery for the chosen kind; for kind 1 it is the query that
     * finalize releases.
     */
    public final Object argument;

    public ActivityScanTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    // The observed timeline query keeps its statement until this task is collected.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            // Only the timeline kind still holds its query at this point; every other kind
            // released its statement in call or never had one.
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MonitorDaoImpl monitorDaoImpl = (MonitorDaoImpl) this.owner;
                RoomDatabase roomDatabase = monitorDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // All items go in one transaction, so if one insert throws none of them is
                    // kept.
                    kotlin.Unit result = monitorDaoImpl.monitorAccountInserter.insertAll((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                // Unlike the other reads, the query argument is not released after this read;
                // finalize does that.
                Cursor cursor = DBUtil.query(((TimelineDao_Impl) this.owner).database, (RoomSQLiteQuery) this.argument, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        long secondLong = cursor.getLong(1);
                        long thirdLong = cursor.getLong(2);
                        boolean firstTextNull = cursor.isNull(3);
                        Long timestamp = null;
                        // Columns 3 and 5 may be NULL and become null strings; column 6 is read
                        // without a NULL check.
                        String firstText = firstTextNull ? null : cursor.getString(3);
                        long fourthLong = cursor.getLong(4);
                        String secondText = cursor.isNull(5) ? null : cursor.getString(5);
                        String thirdText = cursor.getString(6);
                        if (!cursor.isNull(7)) {
                            timestamp = cursor.getLong(7);
                        }
                        // Column 7 holds the date as a long; NULL reaches the converter as null.
                        Date date = Converters.toDate(timestamp);
                        long fifthLong = cursor.getLong(8);
                        int count = cursor.getInt(9);
                        // The constructor order differs from the column order: it takes columns 0,
                        // 7, 8, 4, 5, 2, 1, 3, 6 and 9 in that sequence.
                        arrayList.add(new TimelineItem(
                                id,
                                date,
                                fifthLong,
                                fourthLong,
                                secondText,
                                thirdLong,
                                secondLong,
                                firstText, thirdText,
                                count));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
            case 2: {
                AppDatabase_Impl appDatabase_Impl = ((UserDaoImpl) this.owner).database;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                boolean z = false;
                Cursor cursor2 = DBUtil.query(appDatabase_Impl, statement, false);
                try {
                    // Any non-zero value gives true; no row gives false, so a missing row and a
                    // stored 0 look the same to the caller.
                    return cursor2.moveToFirst() ? Boolean.valueOf(cursor2.getInt(0) != 0 ? true : z) : Boolean.FALSE;
                } finally {
                    cursor2.close();
                    statement.release();
                }
            }
            /* held until the DAO that builds this is in the build
            case 3: {
                FormReportDaoImpl formReportDao = (FormReportDaoImpl) this.owner;

                RoomDatabase roomDatabase2 = formReportDao.database;
                roomDatabase2.beginTransaction();

                try {

                    // All comments are inserted in one transaction, so none are kept if one fails.
                    InsertResult result = formReportDao.commentInsertAdapter
                            .insertAll((ArrayList) this.argument);
                    roomDatabase2.setTransactionSuccessful();

                    return result;
                } finally {
                    roomDatabase2.endTransaction();
                }
            }
            */
            default: {
                ScanRoomDao scanRoomDao = (ScanRoomDao) this.owner;

                AppDatabase_Impl appDatabase_Impl2 = scanRoomDao.database;
                RoomSQLiteQuery statement2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor4 = DBUtil.query(appDatabase_Impl2, statement2, false);
                ArrayList arrayList3;
                try {

                    // Sized from the row count so the list does not regrow while rows are added.
                    arrayList3 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        // Column 0 is a nullable date stored as a long; column 1 goes to the type
                        // converter with no NULL check.
                        Date date = Converters.toDate(cursor4.isNull(0) ? null : Long.valueOf(cursor4.getLong(0)));
                        MonitorActivityZenreVoType scanType = Converters.toMonitorActivityZenreVoType(cursor4.getString(1));
                        long firstLong = cursor4.getLong(2);
                        long secondLong = cursor4.getLong(3);
                        long thirdLong = cursor4.getLong(4);
                        // The constructor takes column 3 before the type and column 2 after it, so
                        // positions 2 and 3 are swapped relative to the query.
                        arrayList3.add(new PeriodScanQueryModel(
                                date, secondLong,
                                scanType, firstLong, thirdLong));


                    }
                } finally {
                    cursor4.close();
                    statement2.release();
                }
                return arrayList3;
            }
        }
    }
}
