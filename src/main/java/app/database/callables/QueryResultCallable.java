package app.database.callables;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import converters.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import net.cylerel.app.core.enums.RemoteOperationSource;
import net.cylerel.app.core.enums.RemoteOperationStatus;
import net.cylerel.app.core.enums.RemoteOperationType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.database.AppDatabase_Impl;
/* held until the DAO that builds this is in the build
import app.dao.FormPageDaoImpl;
import app.dao.IncidentKey;
*/
import app.monitor.dao3.MonitorDao_Impl;
import app.sync.dao.SyncOperationDao_Impl;
import androidx.room.RoomDatabase;
import persistence.RoomSqlQuery;
import androidx.room.SharedSQLiteStatement;
/* held until the DAO that builds this is in the build
import remote.RemoteOperation;
import remote.RemoteOperationDao2;
*/
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Dispatches on kind. 0 inserts an IncidentOperation and returns its id. 1 reads RemoteOperation
 * rows. 2 runs SyncOperationDao_Impl's delete statement with a String argument and returns the
 * affected row count. 3 reads one IncidentKey. Any other kind reads one monitor strategy. owner
 * and argument must have the types each case casts to.
 */
public final class QueryResultCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final Object call() {
        switch (this.kind) {
            /* held until the DAO that builds this is in the build
            case 0: {
                final DatabaseDaoHolder dao = (DatabaseDaoHolder) this.owner;
                final RoomDatabase roomDatabase = dao.database;
                roomDatabase.beginTransaction();
                try {
                    final IncidentOperation incidentOperation = (IncidentOperation)this.argument;
                    // The commit happens only if setTransactionSuccessful is reached. A throwing
                    // insert leaves the transaction to roll back in finally.
                    final Long value = dao.operationAdapter.insertAndReturnId(incidentOperation);
                    roomDatabase.setTransactionSuccessful();
                    return value;
                }
                finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                final RemoteOperationDao2 remoteOperationDao = (RemoteOperationDao2) this.owner;
                final RoomDatabase database = remoteOperationDao.database;
                // Only the cursor is closed below; the query is not released in this case. That
                // lets the same Callable run its query on repeated calls.
                final RoomSqlQuery roomSqlQuery = (RoomSqlQuery)argument;
                final Cursor cursor = DBUtil.query(database, roomSqlQuery, false);
                try {
                    // Columns are found by name, so the query may return them in any order. A
                    // missing column makes getColumnIndexOrThrow throw before any row is read.
                    final int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    final int tenantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    final int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    final int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                    final int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    // Pre-sized to the row count. An empty result gives an empty list.
                    final ArrayList<RemoteOperation> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String uuid = cursor.getString(uuidIndex);
                        final String tenantId = cursor.getString(tenantIdIndex);
                        final long userId = cursor.getLong(userIdIndex);
                        final String identifier = cursor.getString(identifierIndex);
                        final RemoteOperationSource source = RemoteOperationDao2.stringToSource(remoteOperationDao, cursor.getString(sourceIndex));
                        final RemoteOperationType remoteOperationType = Converters.toRemoteOperationType(cursor.getString(typeIndex));
                        final RemoteOperationStatus status = RemoteOperationDao2.stringToStatus(remoteOperationDao, cursor.getString(statusIndex));
                        // createdDate can be NULL in the column, but RemoteOperation needs a Date.
                        // A row without one aborts the whole read with IllegalStateException
                        // instead of being skipped.
                        Long createdMillis;
                        if (cursor.isNull(createdDateIndex)) {
                            createdMillis = null;
                        }
                        else {
                            createdMillis = cursor.getLong(createdDateIndex);
                        }
                        final Date createdDate = Converters.fromTimestamp(createdMillis);
                        if (createdDate != null) {
                            list.add(new RemoteOperation(uuid, tenantId, userId, identifier, source, remoteOperationType, status, createdDate, cursor.getString(payloadIndex), cursor.getInt(retryCountIndex)));
                            continue;
                        }
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
            */
            case 2: {
                final SyncOperationDao_Impl syncOperationDao_Impl = (SyncOperationDao_Impl) this.owner;
                final SharedSQLiteStatement deleteAdapter = syncOperationDao_Impl.deleteAdapter;
                final RoomDatabase database2 = syncOperationDao_Impl.database;
                // The statement is taken from the pool before the transaction begins. The outer
                // finally returns it even if the delete or the commit throws.
                final SupportSQLiteStatement statement = deleteAdapter.acquire();
                // The String argument fills the single placeholder of the delete statement.
                statement.bindString(1, (String)this.argument);
                try {
                    database2.beginTransaction();
                    try {
                        // Number of rows removed. It is 0 when nothing matched.
                        final Integer deletedCount = statement.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        final Integer result = deletedCount;
                        return result;
                    }
                    finally {
                        database2.endTransaction();
                    }
                }
                finally {
                    deleteAdapter.release(statement);
                }
            }
            /* held until the DAO that builds this is in the build
            case 3: {
                final FormPageDaoImpl formPageDaoImpl = (FormPageDaoImpl) this.owner;
                final AppDatabase_Impl database3 = formPageDaoImpl.database;
                final RoomSqlQuery query2 = (RoomSqlQuery)this.argument;
                final Cursor cursor2 = DBUtil.query(database3, query2, false);
                try {
                    // Only the first row is used, and an empty result returns null. Columns are
                    // read by position: 0 as long, 1 as String, 2 as a nullable String, in
                    // IncidentKey constructor order.
                    if (cursor2.moveToFirst()) {
                        final long keyId = cursor2.getLong(0);
                        final String keyText = cursor2.getString(1);
                        String keyExtra;
                        if (cursor2.isNull(2)) {
                            keyExtra = null;
                        }
                        else {
                            keyExtra = cursor2.getString(2);
                        }
                        return new IncidentKey(keyId, keyText, keyExtra);
                    }
                    return null;
                }
                finally {
                    cursor2.close();
                    query2.release();
                }
            }
            */
            default: {
                final MonitorDao_Impl monitorDao_Impl = (MonitorDao_Impl) this.owner;
                final AppDatabase_Impl database4 = monitorDao_Impl.database;
                final RoomSqlQuery query3 = (RoomSqlQuery)this.argument;
                final Cursor cursor3 = DBUtil.query(database4, query3, false);
                try {
                    MonitorProgressCalculationStrategy monitorStrategy;
                    // Null is returned both when there is no row and when the first row holds
                    // NULL. Callers cannot tell these two cases apart.
                    if (cursor3.moveToFirst()) {
                        String strategyName;
                        if (cursor3.isNull(0)) {
                            strategyName = null;
                        }
                        else {
                            strategyName = cursor3.getString(0);
                        }
                        if (strategyName != null) {
                            // A non-null name goes through Converters. A name it does not
                            // recognise fails there, not here.
                            monitorStrategy = Converters.toMonitorStrategy(strategyName);
                        }
                        else {
                            monitorStrategy = null;
                        }
                    }
                    else {
                        monitorStrategy = null;
                    }
                    return monitorStrategy;
                }
                finally {
                    cursor3.close();
                    query3.release();
                }
            }
        }
    }

    // The remote operation query stays open across calls and is released only here
    @Override
    public void finalize() throws Throwable {
        // Other kinds release their query inside call, so only kind 1 releases it here.
        switch (this.kind) {
            case 1:
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.argument;
                roomSqlQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    public QueryResultCallable(int i, final Object owner, final Object argument) {
        this.kind = i;
        this.owner = owner;
        this.argument = argument;
    }
}
