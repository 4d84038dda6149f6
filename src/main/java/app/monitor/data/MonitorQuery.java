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

import app.dao.FormPageDaoImpl;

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

import app.monitor.dao3.MonitorDao_Impl;
import app.monitor.dao3.MonitorRecord;

// Database work run off the caller's thread; kind selects which query runs.
public final class MonitorQuery implements Callable {
    /**
     * Selects the branch of call(). Any value other than 0 to 3, negatives included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Must be the type the chosen branch casts it to, or call() throws ClassCastException.
     */
    public final Object owner;
    /**
     * Holds the query object for every kind except 1, which takes the Collection for the bulk
     * insert.
     */
    public final Object argument;

    public MonitorQuery(int kind, Object owner, Object argument) {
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
                    // An empty result gives 0 rather than failing.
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
                // beginTransaction() comes before the insert. setTransactionSuccessful() is reached only if the insert returns normally,
                // and endTransaction() runs either way.
                database.beginTransaction();

                List ids;
                try {
                    ids = holder.bulkInsertAdapter.g((Collection) this.argument);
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
                    // Only the first row is mapped and any further rows are ignored. No row at all
                    // yields null.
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
                        // A row whose date maps to null throws instead of producing an operation
                        // with a null date. The finally still closes the cursor and calls release().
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
            case 3: {
                AppDatabase_Impl database = ((FormPageDaoImpl) this.owner).database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                Integer count;
                try {
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }

                return count;
            }
            default: {
                AppDatabase_Impl database = ((MonitorDao_Impl) this.owner).database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                ArrayList result;
                try {
                    // Presized from the row count, so the list does not grow while filling.
                    ArrayList records = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        // Columns are read by position 0 to 13, so the SELECT must keep this
                        // order.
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
                        // Columns 10 and 13 must convert to non-null lists. Otherwise the whole
                        // call throws and no records are returned.
                        if (firstIdList != null) {
                            // Columns 11 and 12 may be NULL. millis is reused for both, and each
                            // read overwrites it before its own conversion.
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
                                // Argument order follows the MonitorRecord constructor, not the
                                // columns: ids from columns 3 and 6 come first, and enums come
                                // last in column order 8, 5, 7, 9, 4.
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
                    cursor.close();
                    query.release();
                }

                return result;
            }
        }
    }
}
