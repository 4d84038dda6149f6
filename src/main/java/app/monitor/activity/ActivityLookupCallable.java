package app.monitor.activity;

import account.db.UserDaoImpl;

/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentFeedContentModel;
*/
/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentFeedDao_Impl;
*/
import app.monitor.dao.OnSiteBelnoRixQueryModel;

import G0.l2_2;

import android.database.Cursor;

import converters.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/* held until the DAO that builds this is in the build
import lookup.LookupDao_Impl;
*/

import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

/**
 * Every kind takes an r_2 query, and the constructor order is owner, query, kind. Kind 0 reads
 * on-site task rows, 1 a single string, 2 incident content rows, and any other value a Boolean.
 */
public final class ActivityLookupCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final r_2 query;

    public ActivityLookupCallable(Object owner, r_2 query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            /* held until the DAO that builds this is in the build
            case 0:
                {
                    // The column layout differs from ActivityQueryCallable kind 0. Status is at 5,
                    // there is no strategy, monitor id or configuration id, and columns 15 to 17
                    // hold lower bound, upper bound and last value.
                    Cursor cursor = androidx.room.util.DBUtil.query(((ActivityDao_Impl) this.owner).database, this.query, false);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            boolean idIsNull = cursor.isNull(0);
                            Integer position = null;
                            Long id = idIsNull ? null : Long.valueOf(cursor.getLong(0));
                            Long parentId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                            String name = cursor.isNull(2) ? null : cursor.getString(2);
                            String description = cursor.isNull(3) ? null : cursor.getString(3);
                            ActivityType type = Converters.toActivityType(cursor.getString(4));
                            MonitorActivityPeriodStatus status =
                                    Converters.toMonitorActivityPeriodStatus(cursor.getString(5));
                            MonitorRepeat repeat = Converters.toMonitorRepeat(cursor.getString(6));
                            boolean enabled = cursor.getInt(7) != 0;
                            int progress = cursor.getInt(8);
                            Date startDate = Converters.toDate(cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)));
                            Date endDate = Converters.toDate(cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10)));
                            Integer target = cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11));
                            // A null result from l2_2.t for column 12 fails the whole read with
                            // IllegalStateException.
                            List sensorIds = l2_2.t(cursor.getString(12));
                            if (sensorIds == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                            }
                            int completedCount = cursor.getInt(13);
                            int totalCount = cursor.getInt(14);
                            // The bounds and the last value stay null when their columns are NULL.
                            Integer lowerBound = cursor.isNull(15) ? null : Integer.valueOf(cursor.getInt(15));
                            Integer upperBound = cursor.isNull(16) ? null : Integer.valueOf(cursor.getInt(16));
                            Integer lastValue = cursor.isNull(17) ? null : Integer.valueOf(cursor.getInt(17));
                            if (!cursor.isNull(18)) {
                                position = cursor.getInt(18);
                            }
                            list.add(new OnSiteBelnoRixQueryModel(name, description, enabled, progress, startDate,
                                    endDate, type, status, repeat, parentId, id, completedCount, totalCount,
                                    lowerBound, upperBound, lastValue, position, target, sensorIds));
                        }
                    } finally {
                        // Only the cursor is closed here. For kind 0, release() on the query runs in
                        // finalize.
                        cursor.close();
                    }
                    return list;
                }
            */
            case 1:
                {
                    AppDatabase_Impl database = ((UserDaoImpl) this.owner).database;
                    r_2 query = this.query;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                    try {
                        // No row and a NULL first column both return null, so callers cannot tell
                        // them apart.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            /* held until the DAO that builds this is in the build
            case 2:
                {
                    AppDatabase_Impl database = ((IncidentFeedDao_Impl) this.owner).database;
                    r_2 query = this.query;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            boolean pathIsNull = cursor.isNull(0);
                            // Stays null when column 5 is NULL and is passed to Converters.toDate
                            // as null.
                            Long capturedAtMillis = null;
                            String localPath = pathIsNull ? null : cursor.getString(0);
                            ContentItemType itemType = Converters.toContentItemType(cursor.getString(1));
                            ContentStatus contentStatus = Converters.toContentStatus(cursor.getString(2));
                            String remoteUrl = cursor.isNull(3) ? null : cursor.getString(3);
                            IncidentContentCapturedType capturedType =
                                    Converters.toIncidentContentCapturedType(cursor.getString(4));
                            if (!cursor.isNull(5)) {
                                capturedAtMillis = cursor.getLong(5);
                            }
                            Date capturedAt = Converters.toDate(capturedAtMillis);
                            // Read with no null check, so column 6 must be non-null in the query.
                            String id = cursor.getString(6);
                            list.add(new IncidentFeedContentModel(id, capturedType, capturedAt, itemType, localPath,
                                    remoteUrl, contentStatus));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            */
            case 3:
                {
                    // PeriodRoomDao.periodExists: its SELECT EXISTS gives one row valued 0 or 1.
                    AppDatabase_Impl database = ((app.monitor.db.PeriodRoomDao) this.owner).database;
                    r_2 query = this.query;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                    try {
                        return cursor.moveToFirst() && cursor.getInt(0) != 0;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            /* held until the DAO that builds this is in the build
            default:
                {
                    AppDatabase_Impl database = ((LookupDao_Impl) this.owner).database;
                    r_2 query = this.query;
                    // fallback is always false, so the result is true only when column 0 of the
                    // first row is non-zero. No rows and a zero value both give false.
                    boolean fallback = false;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                    try {
                        return cursor.moveToFirst()
                                ? Boolean.valueOf(cursor.getInt(0) != 0 ? true : fallback)
                                : Boolean.FALSE;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }

    /**
     * Only kind 0 calls release() here. Kinds 1, 2 and the Boolean kind call it in call().
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
