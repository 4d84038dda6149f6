package app.database.monitor;

import listconverters.LongListConverter;

/* held until the DAO that builds this is in the build
import app.dao.FormWidgetFilter;
*/
/* held until the DAO that builds this is in the build
import app.dao.FormWidgetProjectionDao_Impl;
*/

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import account.db.UserDaoImpl;
import account.db.UserSummaryQueryModel;

/* held until the DAO that builds this is in the build
import app.incident.dao2.CountDatabaseHolder;
*/

import app.monitor.db.PeriodRoomDao;
import app.monitor.db.PeriodSummaryQueryModel;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.form.FormWidgetFilterField;
import net.cylerel.app.core.enums.configuration.form.FormWidgetProjectionType;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import converters.Converters;

/**
 * One callable serves five queries. kind picks the branch and fixes the type source must have: 0
 * MonitorDaoImpl, 1 UserDaoImpl, 2 FormWidgetProjectionDao_Impl, 3 CountDatabaseHolder, any other
 * value PeriodRoomDao. A mismatch fails with ClassCastException at the cast.
 */
public final class MultiQueryCallable implements Callable {
    public final int kind;
    public final Object source;
    public final r_2 statement;

    public MultiQueryCallable(Object obj, r_2 roomSQLiteQuery, int i) {
        this.kind = i;
        this.source = obj;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long valueOf;
        Boolean valueOf2;
        FormWidgetProjectionType formWidgetProjectionType;
        FormWidgetFilterField formWidgetFilterField;
        int i = this.kind;
        final r_2 roomSQLiteQuery = this.statement;
        final Object obj = this.source;
        switch (i) {
            case 0:
                final AppDatabase_Impl database = ((MonitorDaoImpl) obj).database;
                final r_2 statement = roomSQLiteQuery;
                Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        String string = cursor.isNull(1) ? null : cursor.getString(1);
                        long j2 = cursor.getLong(2);
                        String string2 = cursor.isNull(3) ? null : cursor.getString(3);
                        long j3 = cursor.getLong(4);
                        arrayList.add(new ActivityRow(j, string, j2, string2, j3));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // release() sits in finally so it runs whether mapping completes or throws.
                    statement.release();
                }
            case 1:
                final AppDatabase_Impl database2 = ((UserDaoImpl) obj).database;
                final r_2 statement2 = roomSQLiteQuery;
                Cursor cursor2 = androidx.room.util.DBUtil.query(database2, statement2, false);
                try {
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string3 = cursor2.getString(0);
                        long j4 = cursor2.getLong(1);
                        String string4 = cursor2.isNull(2) ? null : cursor2.getString(2);
                        String string5 = cursor2.isNull(3) ? null : cursor2.getString(3);
                        String string6 = cursor2.isNull(4) ? null : cursor2.getString(4);
                        // Column 5 stays three-valued: NULL stays null, 0 becomes false, and any
                        // other integer, e.g. 2 or -1, becomes true.
                        Integer valueOf4 = cursor2.isNull(5) ? null : Integer.valueOf(cursor2.getInt(5));
                        if (valueOf4 == null) {
                            valueOf2 = null;
                        } else {
                            valueOf2 = Boolean.valueOf(valueOf4.intValue() != 0);
                        }
                        String string7 = cursor2.isNull(6) ? null : cursor2.getString(6);
                        // Column 6 is passed before column 4, so keep this argument order if the
                        // select list changes. Column 7 is read without a null check.
                        arrayList2.add(new UserSummaryQueryModel(string3, j4, string4, string5, valueOf2, string7, string6, Converters.toActivityStatus(cursor2.getString(7))));
                    }
                    return arrayList2;
                } finally {
                    // the query is released in finalize()
                    cursor2.close();
                }
            /* held until the DAO that builds this is in the build
            case 2:
                final r_2 roomSQLiteQuery2 = roomSQLiteQuery;
                final FormWidgetProjectionDao_Impl projectionDao = (FormWidgetProjectionDao_Impl) obj;
                Cursor rawQuery = androidx.room.util.DBUtil.query(projectionDao.db, roomSQLiteQuery2, false);
                try {
                    ArrayList arrayList3 = new ArrayList(rawQuery.getCount());
                    while (rawQuery.moveToNext()) {
                        long j5 = rawQuery.getLong(0);
                        String string8 = rawQuery.getString(1);
                        // The hashCode switch only narrows the candidates. The equals check is
                        // still needed because a different string can share a hash, and it must
                        // give null rather than the wrong constant. A NULL in column 1 throws
                        // NullPointerException here.
                        switch (string8.hashCode()) {
                            case 2341:
                                if (string8.equals("IN")) {
                                    formWidgetProjectionType = FormWidgetProjectionType.IN;
                                    break;
                                }
                                formWidgetProjectionType = null;
                                break;
                            case 2336663:
                                if (string8.equals("LIKE")) {
                                    formWidgetProjectionType = FormWidgetProjectionType.LIKE;
                                    break;
                                }
                                formWidgetProjectionType = null;
                                break;
                            case 2402104:
                                if (string8.equals("NONE")) {
                                    formWidgetProjectionType = FormWidgetProjectionType.NONE;
                                    break;
                                }
                                formWidgetProjectionType = null;
                                break;
                            case 66219796:
                                if (string8.equals("EQUAL")) {
                                    formWidgetProjectionType = FormWidgetProjectionType.EQUAL;
                                    break;
                                }
                                formWidgetProjectionType = null;
                                break;
                            case 1630331595:
                                if (string8.equals("NOT_EQUALS")) {
                                    formWidgetProjectionType = FormWidgetProjectionType.NOT_EQUALS;
                                    break;
                                }
                                formWidgetProjectionType = null;
                                break;
                            default:
                                formWidgetProjectionType = null;
                                break;
                        }
                        // Unknown text, including a case difference such as "in", aborts the whole
                        // query with IllegalArgumentException instead of skipping the row.
                        if (formWidgetProjectionType == null) {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string8));
                        }
                        String string9 = rawQuery.getString(2);
                        // "NONE" has the same hash, 2402104, as in the switch above. Names in both
                        // switches are matched exactly and case-sensitively.
                        switch (string9.hashCode()) {
                            case -604194820:
                                if (string9.equals("CATEGORY_ID")) {
                                    formWidgetFilterField = FormWidgetFilterField.CATEGORY_ID;
                                    break;
                                }
                                formWidgetFilterField = null;
                                break;
                            case 2402104:
                                if (string9.equals("NONE")) {
                                    formWidgetFilterField = FormWidgetFilterField.NONE;
                                    break;
                                }
                                formWidgetFilterField = null;
                                break;
                            case 1289019131:
                                if (string9.equals("GROUP_ID")) {
                                    formWidgetFilterField = FormWidgetFilterField.GROUP_ID;
                                    break;
                                }
                                formWidgetFilterField = null;
                                break;
                            default:
                                formWidgetFilterField = null;
                                break;
                        }
                        if (formWidgetFilterField == null) {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string9));
                        }
                        String string10 = rawQuery.getString(3);
                        // The filter field goes before the projection type, the reverse of their
                        // column order.
                        arrayList3.add(new FormWidgetFilter(j5, string10, formWidgetFilterField, formWidgetProjectionType));
                    }
                    return arrayList3;
                } finally {
                    rawQuery.close();
                    roomSQLiteQuery2.release();
                }
            case 3:
                final AppDatabase_Impl database3 = ((CountDatabaseHolder) obj).database;
                final r_2 statement3 = roomSQLiteQuery;
                Cursor cursor3 = androidx.room.util.DBUtil.query(database3, statement3, false);
                try {
                    // The count arrives as the first column of the first row. With no row the
                    // result is 0, not null.
                    if (cursor3.moveToFirst()) {
                        return Integer.valueOf(cursor3.getInt(0));
                    }
                    return 0;
                } finally {
                    cursor3.close();
                    statement3.release();
                }
            // Any kind other than 0 to 3 lands here.
            */
            default:
                final AppDatabase_Impl database4 = ((PeriodRoomDao) obj).database;
                final r_2 statement4 = roomSQLiteQuery;
                Cursor cursor4 = androidx.room.util.DBUtil.query(database4, statement4, false);
                try {
                    // Only the first row is read, and no row gives null.
                    if (cursor4.moveToFirst()) {
                        long j6 = cursor4.getLong(0);
                        Date startDate = Converters.timestampToDate(cursor4.isNull(1) ? null : Long.valueOf(cursor4.getLong(1)));
                        Date stopDate = Converters.timestampToDate(cursor4.isNull(2) ? null : Long.valueOf(cursor4.getLong(2)));
                        MonitorActivityPeriodStatus status = Converters.toPeriodStatus(cursor4.getString(3));
                        long j7 = cursor4.getLong(4);
                        long j8 = cursor4.getLong(5);
                        Long valueOf5 = cursor4.isNull(6) ? null : Long.valueOf(cursor4.getLong(6));
                        String string11 = cursor4.getString(7);
                        // Column 7 must convert to a non-null list. A null result throws
                        // IllegalStateException instead of returning a model.
                        List list = LongListConverter.toLongList(string11);
                        if (list != null) {
                            int i8 = cursor4.getInt(8);
                            int i9 = cursor4.getInt(9);
                            int i10 = cursor4.getInt(10);
                            int i11 = cursor4.getInt(11);
                            // Any non-zero integer reads as true.
                            boolean z12 = cursor4.getInt(12) != 0;
                            valueOf = cursor4.isNull(13) ? null : Long.valueOf(cursor4.getLong(13));
                            // Column 11 is passed after the boolean from column 12, so the
                            // argument order differs from the column order.
                            return new PeriodSummaryQueryModel(j6, startDate, stopDate, status, j7, j8, valueOf5, list, i8, i9, i10, z12, i11, valueOf);
                        }
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                    }
                    return null;
                } finally {
                    cursor4.close();
                    statement4.release();
                }
        }
    }

    /**
     * Only kind 1 leaves release() out of its finally block, so it is called here when the callable is
     * collected. Every other kind has already called it and falls through to the default finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
