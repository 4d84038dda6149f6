/*
 * Runs one prepared Room query and maps its cursor into a result chosen by kind. Kind 0 gives the
 * first column of the first row as a String, kind 1 gives a list of ContentQueryModel rows, and
 * any other kind gives one PeriodSummaryQueryModel. The kind also fixes which class source must
 * be, since each branch casts it to reach the database. Every branch closes the cursor and
 * releases the statement in a finally block, so after call() returns or throws the statement has
 * been released.
 */
package app.database.monitor;

import listconverters.LongListConverter;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import account.db.UserDaoImpl;

import app.content.query.ContentQueryModel;
import app.monitor.db.PeriodRoomDao;
import app.monitor.db.PeriodSummaryQueryModel;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import converters.Converters;

public final class QueryCallable implements Callable {
    /**
     * Selects the branch in call(). Only 0 and 1 have their own cases; every other value, negative
     * ones included, takes the period summary branch.
     */
    public final int kind;
    /**
     * Must match kind: MonitorDaoImpl for 0, UserDaoImpl for 1, PeriodRoomDao otherwise. A source
     * of any other class fails the cast in call() with ClassCastException.
     */
    public final Object source;
    public final r_2 statement;

    public QueryCallable(Object obj, r_2 roomSQLiteQuery, int i) {
        this.kind = i;
        this.source = obj;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long valueOf;
        ContentItemType contentItemType;
        int i = this.kind;
        final Object obj = this.source;
        final r_2 roomSQLiteQuery = this.statement;
        switch (i) {
            case 0:
                final AppDatabase_Impl database = ((MonitorDaoImpl) obj).database;
                final r_2 statement = roomSQLiteQuery;
                Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    // Null comes back both when the query yields no row and when column 0 of the
                    // first row is NULL, so a caller can't tell the two apart.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            return cursor.getString(0);
                        }
                    }
                    return null;
                } finally {
                    cursor.close();
                    // release() runs on every path, including when a converter throws.
                    statement.release();
                }
            case 1:
                final AppDatabase_Impl database2 = ((UserDaoImpl) obj).database;
                final r_2 statement2 = roomSQLiteQuery;
                Cursor cursor2 = androidx.room.util.DBUtil.query(database2, statement2, false);
                try {
                    // Sized from the cursor's row count so the list needn't grow while rows are
                    // added.
                    ArrayList arrayList = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string = cursor2.isNull(0) ? null : cursor2.getString(0);
                        contentItemType = Converters.toContentItemType(cursor2.getString(1));
                        ContentStatus contentStatus = Converters.toContentStatus(cursor2.getString(2));
                        // The constructor takes the type before the column-0 text, the reverse of
                        // column order. Columns 0 and 3 may be NULL, while columns 1 and 2 go to
                        // the converters exactly as read.
                        arrayList.add(new ContentQueryModel(contentItemType, string, cursor2.isNull(3) ? null : cursor2.getString(3), contentStatus));
                    }
                    return arrayList;
                } finally {
                    cursor2.close();
                    statement2.release();
                }
            default:
                final AppDatabase_Impl database3 = ((PeriodRoomDao) obj).database;
                final r_2 statement3 = roomSQLiteQuery;
                Cursor cursor3 = androidx.room.util.DBUtil.query(database3, statement3, false);
                try {
                    // Stays null when no row comes back. Only the first row is mapped and any
                    // further rows are ignored.
                    PeriodSummaryQueryModel periodSummaryQueryModel = null;
                    Long valueOf2 = null;
                    if (cursor3.moveToFirst()) {
                        long j = cursor3.getLong(0);
                        Date startDate = Converters.timestampToDate(cursor3.isNull(1) ? null : Long.valueOf(cursor3.getLong(1)));
                        Date stopDate = Converters.timestampToDate(cursor3.isNull(2) ? null : Long.valueOf(cursor3.getLong(2)));
                        MonitorActivityPeriodStatus status = Converters.toPeriodStatus(cursor3.getString(3));
                        long j2 = cursor3.getLong(4);
                        long j3 = cursor3.getLong(5);
                        Long valueOf3 = cursor3.isNull(6) ? null : Long.valueOf(cursor3.getLong(6));
                        String string3 = cursor3.getString(7);
                        // Column 7 holds the id list as text. When the converter gives null, the
                        // call throws IllegalStateException rather than returning a partial model.
                        List list = LongListConverter.toLongList(string3);
                        if (list != null) {
                            int i8 = cursor3.getInt(8);
                            int i9 = cursor3.getInt(9);
                            int i10 = cursor3.getInt(10);
                            int i11 = cursor3.getInt(11);
                            boolean z12 = cursor3.getInt(12) != 0;
                            // Both branches build the same model. Column 13 only decides whether
                            // its last argument is the read Long or null.
                            if (!cursor3.isNull(13)) {
                                valueOf = Long.valueOf(cursor3.getLong(13));
                                periodSummaryQueryModel = new PeriodSummaryQueryModel(j, startDate, stopDate, status, j2, j3, valueOf3, list, i8, i9, i10, z12, i11, valueOf);
                            } else {
                                valueOf = valueOf2;
                                periodSummaryQueryModel = new PeriodSummaryQueryModel(j, startDate, stopDate, status, j2, j3, valueOf3, list, i8, i9, i10, z12, i11, valueOf);
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                    }
                    return periodSummaryQueryModel;
                } finally {
                    cursor3.close();
                    statement3.release();
                }
        }
    }
}
