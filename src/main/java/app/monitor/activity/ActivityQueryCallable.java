package app.monitor.activity;

/* held until the DAO that builds this is in the build
import account.db.UserSummaryDao_Impl;
*/
import account.db.UserSummaryQueryModel;

import app.monitor.dao.BelnoRixQueryModel;

import G0.l2_2;

import android.database.Cursor;

import converters.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.database.AppDatabase_Impl;

/* held until the DAO that builds this is in the build
import records.RecordDao_Impl;
*/
/* held until the DAO that builds this is in the build
import records.RecordEntity;
*/

import androidx.room.RoomDatabase;
import v4.r_2;

/**
 * One Callable serving three jobs chosen by kind: 0 reads task feed rows, 1 reads user summaries,
 * and any other value inserts a RecordEntity. owner and payload must match the casts in each
 * branch, or call throws ClassCastException.
 */
public final class ActivityQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActivityQueryCallable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            /* held until the DAO that builds this is in the build
            case 0:
                {
                    // Columns are read by position, so the query's column order must match indexes
                    // 0 to 18 exactly. Reordering the SELECT would silently put values into the
                    // wrong fields.
                    Cursor cursor = androidx.room.util.DBUtil.query(((ActivityDao_Impl) this.owner).database, (r_2) this.payload, false);
                    ArrayList list;
                    try {
                        // An empty result gives an empty list, never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            boolean idIsNull = cursor.isNull(0);
                            Integer position = null;
                            Long id = idIsNull ? null : Long.valueOf(cursor.getLong(0));
                            Long parentId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                            String name = cursor.isNull(2) ? null : cursor.getString(2);
                            String description = cursor.isNull(3) ? null : cursor.getString(3);
                            ActivityType type = Converters.toActivityType(cursor.getString(4));
                            MonitorProgressCalculationStrategy strategy =
                                    Converters.toMonitorProgressCalculationStrategy(cursor.getString(5));
                            MonitorRepeat repeat = Converters.toMonitorRepeat(cursor.getString(6));
                            MonitorActivityPeriodStatus status =
                                    Converters.toMonitorActivityPeriodStatus(cursor.getString(7));
                            // Any non-zero stored value counts as enabled.
                            boolean enabled = cursor.getInt(8) != 0;
                            int progress = cursor.getInt(9);
                            Date startDate = Converters.toDate(cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10)));
                            Date endDate = Converters.toDate(cursor.isNull(11) ? null : Long.valueOf(cursor.getLong(11)));
                            Long monitorId = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                            Integer target = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                            Long configurationId = cursor.isNull(14) ? null : Long.valueOf(cursor.getLong(14));
                            // If l2_2.t returns null for column 15, the whole read fails with
                            // IllegalStateException instead of yielding a row without sensors.
                            List sensorIds = l2_2.t(cursor.getString(15));
                            if (sensorIds == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                            }
                            int completedCount = cursor.getInt(16);
                            int totalCount = cursor.getInt(17);
                            // position stays null when column 18 is NULL.
                            if (!cursor.isNull(18)) {
                                position = cursor.getInt(18);
                            }
                            list.add(new BelnoRixQueryModel(name, description, enabled, progress, startDate, endDate,
                                    type, strategy, status, monitorId, configurationId, parentId, id, completedCount,
                                    totalCount, position, target, sensorIds, repeat));
                        }
                    } finally {
                        // The cursor is closed even when a converter or the null check throws. For
                        // kind 0, release() on the query is not called here; finalize calls it.
                        cursor.close();
                    }
                    return list;
                }
            */
            /* held until the DAO that builds this is in the build
            case 1:
                {
                    AppDatabase_Impl database = ((UserSummaryDao_Impl) this.owner).database;
                    r_2 query = (r_2) this.payload;
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(0);
                            // enabled is tri-state: a NULL column stays null, 0 maps to false, and
                            // any other value maps to true.
                            boolean enabledFlag = true;
                            long number = cursor.getLong(1);
                            boolean nameIsNull = cursor.isNull(2);
                            String photo = null;
                            String name = nameIsNull ? null : cursor.getString(2);
                            String description = cursor.isNull(3) ? null : cursor.getString(3);
                            String details = cursor.isNull(4) ? null : cursor.getString(4);
                            Integer enabledValue;
                            if (cursor.isNull(5)) {
                                enabledValue = null;
                            } else {
                                enabledValue = cursor.getInt(5);
                            }
                            Boolean enabled;
                            if (enabledValue == null) {
                                enabled = null;
                            } else {
                                if (enabledValue.intValue() == 0) {
                                    enabledFlag = false;
                                }
                                enabled = enabledFlag;
                            }
                            if (!cursor.isNull(6)) {
                                photo = cursor.getString(6);
                            }
                            ActivityStatus status = Converters.toActivityStatus(cursor.getString(7));
                            list.add(new UserSummaryQueryModel(id, number, name, description, enabled, photo, details,
                                    status));
                        }
                    } finally {
                        cursor.close();
                        // release() on the query runs after the cursor is closed, also when reading
                        // throws.
                        query.release();
                    }
                    return list;
                }
            */
            /* held until the DAO that builds this is in the build
            default:
                {
                    RecordDao_Impl dao = (RecordDao_Impl) this.owner;
                    RoomDatabase database = dao.database;
                    // beginTransaction(), setTransactionSuccessful() and endTransaction() bracket the insert. setTransactionSuccessful() runs only if insertAdapter.insertAndReturnId
                    // returns without throwing, and endTransaction() runs on every path.
                    database.beginTransaction();
                    Long id;
                    try {
                        id = dao.insertAdapter.insertAndReturnId((RecordEntity) this.payload);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }

    /**
     * Only kind 0 calls release() on its query here. Kind 1 calls it in call(), and the insert kind
     * holds no query.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((r_2) this.payload).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
