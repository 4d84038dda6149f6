/*
 * Runs one of three Room database operations chosen by kind, so a single Callable class can be
 * handed to whichever caller executes it on a database thread. Kind 0 maps the first row of a
 * MonitorDaoImpl query to a MonitorActivityScanEntity. Kind 1 runs the pooled update statement of
 * SyncOperationDao_Impl inside a transaction and returns its row count. Every other kind maps all
 * rows of a MonitorSearchDao_Impl query to MonitorRecord objects. Kinds 0 and 1 free their query
 * or statement inside call, while kind 2 leaves the query bound so call can run repeatedly, and
 * finalize frees it.
 */
package app.monitor.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import listconverters.LongListConverter;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;
import app.monitor.activity2.MonitorActivityScanEntity;
import app.monitor.dao3.MonitorRecord;
import app.monitor.dao3.MonitorSearchDao_Impl;
import app.sync.dao.SyncOperationDao_Impl;
import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MonitorActivityQueryCallable implements Callable {
    /**
     * Selects the branch of both call and finalize, and so fixes which concrete types receiver and
     * parameter are cast to; a mismatched pair fails with ClassCastException only when call runs.
     */
    public final int kind;
    /**
     * The DAO whose database or statement pool is used: MonitorDaoImpl for kind 0,
     * SyncOperationDao_Impl for kind 1, MonitorSearchDao_Impl for any other kind.
     */
    public final Object receiver;
    /**
     * A RoomSqlQuery for kind 0 and the default branch, and the String bound into the update for
     * kind 1.
     */
    public final Object parameter;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                MonitorDaoImpl monitorDaoImpl = (MonitorDaoImpl) this.receiver;
                AppDatabase_Impl appDatabase_Impl = monitorDaoImpl.database;
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.parameter;
                Cursor query = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Columns are found by name, so this mapping holds however the query orders
                    // its columns.
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "serverId");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "periodId");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "sensorId");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "userId");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "scanId");
                    int columnIndex7 = CursorUtil.getColumnIndex(query, "monitorId");
                    int columnIndex8 = CursorUtil.getColumnIndex(query, "creationType");
                    int columnIndex9 = CursorUtil.getColumnIndex(query, "eventUuid");
                    int columnIndex10 = CursorUtil.getColumnIndex(query, "type");
                    int columnIndex11 = CursorUtil.getColumnIndex(query, "numberOfFailures");
                    int columnIndex12 = CursorUtil.getColumnIndex(query, "date");
                    int columnIndex13 = CursorUtil.getColumnIndex(query, "sensorName");
                    int columnIndex14 = CursorUtil.getColumnIndex(query, "sensorPlacement");
                    int columnIndex15 = CursorUtil.getColumnIndex(query, "userFirstName");
                    int columnIndex16 = CursorUtil.getColumnIndex(query, "userLastName");
                    // Only the first row is mapped; an empty result returns null and any further
                    // rows are ignored.
                    if (query.moveToFirst()) {
                        // Only the date and the four sensor and user text columns are
                        // null-checked; a null date reaches Converters.toDate as null rather than
                        // as a number.
                        MonitorActivityScanEntity monitorActivityScanEntity = new MonitorActivityScanEntity(query.getLong(columnIndex), query.getLong(columnIndex2), query.getLong(columnIndex3), query.getLong(columnIndex4), query.getLong(columnIndex5), query.getLong(columnIndex6), query.getLong(columnIndex7), Converters.toCreationType(query.getString(columnIndex8)), query.getString(columnIndex9), Converters.toScanType(query.getString(columnIndex10)), query.getLong(columnIndex11), Converters.toDate(query.isNull(columnIndex12) ? null : Long.valueOf(query.getLong(columnIndex12))), query.isNull(columnIndex13) ? null : query.getString(columnIndex13), query.isNull(columnIndex14) ? null : query.getString(columnIndex14), query.isNull(columnIndex15) ? null : query.getString(columnIndex15), query.isNull(columnIndex16) ? null : query.getString(columnIndex16));
                        return monitorActivityScanEntity;
                    }
                    return null;
                } finally {
                    // The cursor is closed and the query released on every exit, including an
                    // exception from a converter, so this callable's query cannot be run a second
                    // time.
                    query.close();
                    roomSqlQuery.release();
                }
            case 1:
                SyncOperationDao_Impl syncOperationDao_Impl = (SyncOperationDao_Impl) this.receiver;
                SharedSQLiteStatement roomStatementPool = syncOperationDao_Impl.__preparedStmtOfUpdateActive;
                RoomDatabase roomDatabase = syncOperationDao_Impl.__db;
                // The shared statement comes from the DAO's pool and must go back through release
                // in the outer finally, even when the transaction throws.
                SupportSQLiteStatement acquire = roomStatementPool.acquire();
                // Index 1 always gets the literal 1 and index 2 gets the caller's string.
                acquire.bindLong(1, 1L);
                acquire.bindString(2, (String) this.parameter);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        Integer valueOf = acquire.executeUpdateDelete();
                        // If executeUpdateDelete throws, this mark is skipped and endTransaction
                        // rolls the update back; the row count is returned only after the mark is
                        // set.
                        roomDatabase.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    roomStatementPool.release(acquire);
                }
            // Any kind other than 0 or 1 lands here, including 2, the kind whose query finalize
            // releases.
            default:
                MonitorSearchDao_Impl monitorSearchDao_Impl = (MonitorSearchDao_Impl) this.receiver;
                Cursor query2 = DBUtil.query(monitorSearchDao_Impl.database, (RoomSqlQuery) this.parameter, false);
                try {
                    // getCount pre-sizes the list to the number of rows.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Columns are read by position, so they must follow the query's SELECT
                        // order: 0 to 2 may be null, 3 and 6 are longs, and 4, 5 and 7 to 9 are
                        // enum names.
                        String string2 = query2.isNull(0) ? null : query2.getString(0);
                        String string3 = query2.isNull(1) ? null : query2.getString(1);
                        String string = query2.isNull(2) ? null : query2.getString(2);
                        long longColumn3 = query2.getLong(3);
                        MonitorType monitorType = Converters.toMonitorType(query2.getString(4));
                        MonitorProgressCalculationStrategy progressStrategy = Converters.toProgressStrategy(query2.getString(5));
                        long longColumn6 = query2.getLong(6);
                        MonitorRepeat repeat = Converters.toRepeat(query2.getString(7));
                        ActivityStatus activityStatus = Converters.toActivityStatus(query2.getString(8));
                        MonitorStatus monitorStatus = Converters.toMonitorStatus(query2.getString(9));
                        List longList = LongListConverter.toLongList(query2.getString(10));
                        // Columns 10 and 13 must convert to a list; a null result throws and
                        // discards the list built so far, though the finally block still closes
                        // the cursor.
                        if (longList == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        Date date = Converters.toDate(query2.isNull(11) ? null : Long.valueOf(query2.getLong(11)));
                        Date date2 = Converters.toDate(query2.isNull(12) ? null : Long.valueOf(query2.getLong(12)));
                        List longList2 = LongListConverter.toLongList(query2.getString(13));
                        if (longList2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        // Constructor arguments follow a different order from the columns; for
                        // example, the longs from columns 3 and 6 come first.
                        MonitorRecord monitorRecord = new MonitorRecord(longColumn3, longColumn6, string2, string3, string, date, date2, longList, longList2, activityStatus, progressStrategy, repeat, monitorStatus, monitorType);
                        arrayList.add(monitorRecord);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed; the query stays bound so the same callable can
                    // run it again.
                    query2.close();
                }
        }
    }

    /**
     * No argument is checked here; the casts in call are the first place a wrong receiver or
     * parameter shows up.
     */
    public MonitorActivityQueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.parameter = obj2;
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 2 frees its query only when the object is collected, because its call never does;
        // kinds 0 and 1 have already freed theirs in call.
        switch (this.kind) {
            case 2:
                ((RoomSqlQuery) this.parameter).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
