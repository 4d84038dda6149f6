package app.monitor.data;

/* held until the DAO that builds this is in the build
import Je.DatabaseDaoHolder;
*/

/* held until the DAO that builds this is in the build
import Me.RemoteOperation;
import Me.RemoteOperationDao2;
*/

import converters.Converters;

import android.database.Cursor;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.RemoteOperationSource;
import net.cylerel.app.core.enums.RemoteOperationStatus;
import net.cylerel.app.core.enums.RemoteOperationType;
import net.cylerel.app.database.AppDatabase_Impl;
import java.util.List;

// Database work run off the caller's thread; kind selects which query runs.
public final class RemoteOperationLookup implements Callable {
    /**
     * Kind 0 counts, kind 1 inserts a batch, and every other value, negatives included, fetches
     * one RemoteOperation.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the query object, except for kind 1 where it is the Collection to insert. A mismatch
     * with kind fails with ClassCastException.
     */
    public final Object argument;

    public RemoteOperationLookup(int kind, Object owner, Object argument) {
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
                    ids = holder.batchInsertAdapter.g((Collection) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return ids;
            }
            default: {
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
                        // A date that maps to null throws rather than building the operation. The
                        // finally still closes the cursor and calls release().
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
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}
