package app.monitor.data;

import listconverters.LongListConverter;

/* held until the DAO that builds this is in the build
import Je.DatabaseDaoHolder;
*/

/* held until the DAO that builds this is in the build
import Me.RemoteOperation;
*/
/* held until the DAO that builds this is in the build
import Me.RemoteOperationDao2;
*/

import converters.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.RemoteOperationSource;
import net.cylerel.app.core.enums.RemoteOperationStatus;
import net.cylerel.app.core.enums.RemoteOperationType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.database.AppDatabase_Impl;

import app.monitor.dao3.MonitorRecord;
import app.monitor.dao3.MonitorSearchDao_Impl;

// Database work run off the caller's thread; kind selects which query runs.
public final class MonitorListQuery implements Callable {
    /**
     * Kind 0 counts, kind 1 inserts a list, and kind 2 fetches one RemoteOperation. Any other
     * value, negatives included, runs the monitor search.
     */
    public final int kind;
    /**
     * Must be the DAO or holder the branch casts it to, or call() throws ClassCastException.
     */
    public final Object owner;
    /**
     * Holds the query object, except for kind 1 where it is the Collection passed to the insert
     * adapter.
     */
    public final Object argument;

    public MonitorListQuery(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl database = ((MonitorDaoImpl) this.owner).database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                Integer count;
                try {
                    // An empty result gives 0 instead of an exception.
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }

                return count;
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                DatabaseDaoHolder holder = (DatabaseDaoHolder) this.owner;
                androidx.room.RoomDatabase database = holder.database;
                // beginTransaction() comes before the insert. setTransactionSuccessful() runs only if the insert returns normally, and
                // endTransaction() runs in every case.
                database.beginTransaction();

                List ids;
                try {
                    ids = holder.listInsertAdapter.g((Collection) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return ids;
            }
            */
            /* held until the DAO that builds this is in the build
            case 2: {
                RemoteOperationDao2 dao = (RemoteOperationDao2) this.owner;
                AppDatabase_Impl database = dao.database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                Object result;
                try {
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int tenantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int identifierIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int sourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int createdDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int payloadIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                    int retryCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    // Only the first row is mapped and extra rows are ignored. No row yields null.
                    if (cursor.moveToFirst()) {
                        String uuid = cursor.getString(uuidIndex);
                        String tenantId = cursor.getString(tenantIdIndex);
                        long userId = cursor.getLong(userIdIndex);
                        String identifier = cursor.getString(identifierIndex);
                        RemoteOperationSource source = RemoteOperationDao2.toRemoteOperationSource(dao, cursor.getString(sourceIndex));
                        RemoteOperationType type = Converters.toRemoteOperationType(cursor.getString(typeIndex));
                        RemoteOperationStatus status = RemoteOperationDao2.toRemoteOperationStatus(dao, cursor.getString(statusIndex));
                        Long createdMillis;
                        if (cursor.isNull(createdDateIndex)) {
                            createdMillis = null;
                        } else {
                            createdMillis = cursor.getLong(createdDateIndex);
                        }

                        Date createdDate = Converters.fromTimestamp(createdMillis);
                        // A date mapping to null throws instead of returning an operation with a
                        // null date. The cursor is still closed and release() still called.
                        if (createdDate != null) {
                            String payload = cursor.getString(payloadIndex);
                            int retryCount = cursor.getInt(retryCountIndex);
                            result = new RemoteOperation(uuid, tenantId, userId, identifier, source, type, status, createdDate, payload, retryCount);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                return result;
            }
            */
            default: {
                // The query is not kept in a local variable because this branch never calls release() on
                // it.
                Cursor cursor = androidx.room.util.DBUtil.query(((MonitorSearchDao_Impl) this.owner).database, (v4.r_2) this.argument, false);

                ArrayList result;
                try {
                    // Presized from the row count, so the list does not grow while filling.
                    ArrayList records = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        // Reads are positional, 0 to 13, so the SELECT's column order must match.
                        String text0;
                        if (cursor.isNull(0)) {
                            text0 = null;
                        } else {
                            text0 = cursor.getString(0);
                        }

                        String text1;
                        if (cursor.isNull(1)) {
                            text1 = null;
                        } else {
                            text1 = cursor.getString(1);
                        }

                        String text2;
                        if (cursor.isNull(2)) {
                            text2 = null;
                        } else {
                            text2 = cursor.getString(2);
                        }

                        long firstId = cursor.getLong(3);
                        MonitorType type = Converters.toMonitorType(cursor.getString(4));
                        MonitorProgressCalculationStrategy strategy = Converters.toMonitorProgressCalculationStrategy(cursor.getString(5));
                        long secondId = cursor.getLong(6);
                        MonitorRepeat repeat = Converters.toMonitorRepeat(cursor.getString(7));
                        ActivityStatus activityStatus = Converters.toActivityStatus(cursor.getString(8));
                        MonitorStatus monitorStatus = Converters.toMonitorStatus(cursor.getString(9));
                        List firstIdList = LongListConverter.toLongList(cursor.getString(10));
                        // A null from either list conversion, columns 10 or 13, aborts the call
                        // with no partial result.
                        if (firstIdList != null) {
                            // millis is reused: column 11 converts to firstDate, then column 12
                            // overwrites it for secondDate.
                            Long millis;
                            if (cursor.isNull(11)) {
                                millis = null;
                            } else {
                                millis = cursor.getLong(11);
                            }

                            Date firstDate = Converters.fromTimestamp(millis);
                            if (cursor.isNull(12)) {
                                millis = null;
                            } else {
                                millis = cursor.getLong(12);
                            }

                            Date secondDate = Converters.fromTimestamp(millis);
                            List secondIdList = LongListConverter.toLongList(cursor.getString(13));
                            if (secondIdList != null) {
                                // Argument order follows the MonitorRecord constructor rather than
                                // the column order.
                                MonitorRecord record = new MonitorRecord(firstId, secondId, text0, text1, text2, firstDate, secondDate, firstIdList, secondIdList, activityStatus, strategy, repeat, monitorStatus, type);
                                records.add(record);
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                    }

                    result = records;
                } finally {
                    // the query itself is released in finalize()
                    cursor.close();
                }

                return result;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 3 calls release() on its query here. Kinds 0 and 2 already call it inside call(),
        // and kind 1's argument is a Collection, not a query.
        switch (this.kind) {
            case 3:
                ((v4.r_2)this.argument).release();
                // Returning skips super.finalize(), which is Object's empty method because this
                // class extends nothing else.
                return;
            default:
                super.finalize();
        }
    }
}
