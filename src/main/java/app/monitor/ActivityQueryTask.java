/*
 * Runs one of six database operations, chosen by kind, against the DAO passed as owner, with
 * argument as its input: an insert returning the new row id, a count, a delete by string key, a
 * single nullable string, a single entity record, or a list of period summaries. Each read turns
 * the query's cursor into a value and, in a finally block, closes the cursor and releases the
 * query, so both happen even when mapping throws. Writes run inside a transaction that commits
 * only when setTransactionSuccessful is reached.
 */
package app.monitor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;
/* held until the DAO that builds this is in the build
import app.database.monitor.RecordCountDaoImpl;
*/
import app.dynamicentity.dao.DynamicEntityDaoImpl;
import app.dynamicentity.dao.DynamicEntityRecord;
import app.monitor.activity2.ActivityMonitorDaoImpl;
import app.monitor.db.PeriodRoomDao;
import app.monitor.db.PeriodSummaryQueryModel;
import listconverters.LongListConverter;
import account.db.UserDaoImpl;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// Query bodies of several DAOs; kind selects the one to run on owner and argument.
public final class ActivityQueryTask implements Callable<Object> {
    /**
     * Selects the branch in call: 0 to 4 each have their own case, and any other value runs the
     * period-summary read.
     */
    public final int kind;
    /**
     * Cast in call to the DAO type that the chosen kind expects; a mismatch throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * The entity, query or string key that the chosen branch consumes; its expected type also
     * depends on kind.
     */
    public final Object argument;

    public ActivityQueryTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MonitorDaoImpl monitorDaoImpl = (MonitorDaoImpl) this.owner;
                RoomDatabase roomDatabase = monitorDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the insert back, so no id is returned and nothing is kept.
                    Long id = monitorDaoImpl.monitorInsertAdapter.insertAndReturnId((MonitorEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return id;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                AppDatabase_Impl appDatabase_Impl = ((app.database.monitor.MonitorDaoImpl) this.owner).database;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(appDatabase_Impl, statement, false);
                try {
                    // No row gives 0, so an empty result reads the same as a count of zero.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 4: {
                ActivityMonitorDaoImpl activityMonitorDao = (ActivityMonitorDaoImpl) this.owner;
                SharedSQLiteStatement statementPool = activityMonitorDao.historyDeleter;
                RoomDatabase roomDatabase = activityMonitorDao.database;
                SupportSQLiteStatement statement = statementPool.acquire();
                // The string key fills the first placeholder of the shared delete statement; the
                // returned Integer is the number of rows removed.
                statement.bindString(1, (String) this.argument);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        Integer result = statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Returns the statement to its pool even when the delete or the transaction
                    // throws.
                    statementPool.release(statement);
                }
            }
            case 2: {
                AppDatabase_Impl appDatabase_Impl2 = ((UserDaoImpl) this.owner).database;
                RoomSQLiteQuery statement2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(appDatabase_Impl2, statement2, false);
                try {
                    // Gives null both when there is no row and when the first column is NULL.
                    return cursor2.moveToFirst() && !cursor2.isNull(0) ? cursor2.getString(0) : null;
                } finally {
                    cursor2.close();
                    statement2.release();
                }
            }
            case 3: {
                AppDatabase_Impl appDatabase_Impl2 = ((DynamicEntityDaoImpl) this.owner).database;
                RoomSQLiteQuery statement2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(appDatabase_Impl2, statement2, false);
                DynamicEntityRecord record;
                try {
                    // Only the first row is mapped; an empty result gives null, and columns 1 and
                    // 2 are read without a NULL check.
                    if (cursor2.moveToFirst()) {
                        long id = cursor2.getLong(0);
                        String firstValue = cursor2.getString(1);
                        String secondValue = cursor2.getString(2);
                        record = new DynamicEntityRecord(id, firstValue, secondValue);
                    } else {
                        record = null;
                    }
                } finally {
                    cursor2.close();
                    statement2.release();
                }
                return record;
            }
            default: {
                AppDatabase_Impl appDatabase_Impl2 = ((PeriodRoomDao) this.owner).database;
                RoomSQLiteQuery statement2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(appDatabase_Impl2, statement2, false);
                ArrayList list;
                try {
                    // Sized from the row count so the list does not regrow while the rows are
                    // added.
                    list = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        long id = cursor2.getLong(0);
                        boolean firstDateNull = cursor2.isNull(1);
                        Long lastValue = null;
                        // Columns are read by position, so the query must return them in this
                        // order: 0 id, 1 and 2 dates, 3 status, 4 and 5 longs, 6 optional long, 7
                        // id list, 8 to 11 ints, 12 flag, 13 optional long.
                        Date firstDate = Converters.toDate(firstDateNull ? null : Long.valueOf(cursor2.getLong(1)));
                        Date secondDate = Converters.toDate(cursor2.isNull(2) ? null : Long.valueOf(cursor2.getLong(2)));
                        MonitorActivityPeriodStatus status = Converters.toMonitorActivityPeriodStatus(cursor2.getString(3));
                        long firstLong = cursor2.getLong(4);
                        long secondLong = cursor2.getLong(5);
                        Long optionalLong = cursor2.isNull(6) ? null : Long.valueOf(cursor2.getLong(6));
                        List ids = LongListConverter.toLongList(cursor2.getString(7));
                        // When the converter yields null for column 7, the whole read stops with
                        // IllegalStateException; the finally block still closes the cursor and
                        // releases the query.
                        if (ids == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        int firstInt = cursor2.getInt(8);
                        int secondInt = cursor2.getInt(9);
                        int thirdInt = cursor2.getInt(10);
                        int fourthInt = cursor2.getInt(11);
                        // Any non-zero int counts as true, so 1 and 7 both give true and only 0
                        // gives false.
                        boolean flag = cursor2.getInt(12) != 0;
                        if (!cursor2.isNull(13)) {
                            lastValue = cursor2.getLong(13);
                        }
                        // The constructor takes the flag from column 12 before the int from column
                        // 11, so its argument order differs from the column order here.
                        list.add(new PeriodSummaryQueryModel(id, firstDate, secondDate, status, firstLong, secondLong,
                                optionalLong, ids, firstInt, secondInt, thirdInt, flag, fourthInt, lastValue));
                    }
                } finally {
                    cursor2.close();
                    statement2.release();
                }
                return list;
            }
        }
    }
}
