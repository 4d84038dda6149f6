package app.database.tenant;

/* held until the DAO that builds this is in the build
import app.dao.FormPageDaoImpl;
*/
/* held until the DAO that builds this is in the build
import app.dao.IncidentKey;
*/

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
/* held until the DAO that builds this is in the build
import app.database.callables.IncidentHistory;
*/

import android.database.Cursor;

import converters.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.RemoteOperationSource;
import net.cylerel.app.core.enums.RemoteOperationStatus;
import net.cylerel.app.core.enums.RemoteOperationType;
import net.cylerel.app.database.AppDatabase_Impl;

/* held until the DAO that builds this is in the build
import operations.RemoteOperation;
*/
/* held until the DAO that builds this is in the build
import operations.RemoteOperationDao2;
*/

import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Runs one of several DAO operations chosen by kind. owner and argument must have the types that
 * kind casts to, or call throws ClassCastException.
 */
public final class TenantConfigCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public TenantConfigCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override

    public final Object call() {
        switch (this.kind) {
            case 0:
                final TenantConfigDao_Impl dao = (TenantConfigDao_Impl) this.owner;
                final RoomDatabase database = dao.database;
                // The insert runs in its own transaction. endTransaction in finally rolls it back
                // unless setTransactionSuccessful was reached.
                database.beginTransaction();
                try {
                    final Long insertAndReturnId = dao.tenantConfigContentInsertAdapter.insertAndReturnId((TenantContentEntry) this.argument);
                    database.setTransactionSuccessful();
                    // Returns the new row id as a Long.
                    return insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
            /* held until the DAO that builds this is in the build
            case 1:
                final DatabaseDaoHolder databaseDaoHolder = (DatabaseDaoHolder) this.owner;
                final RoomDatabase roomDatabase = databaseDaoHolder.database;
                // Same transaction pattern as kind 0, used for IncidentHistory rows.
                roomDatabase.beginTransaction();

                try {
                    final Long insertAndReturnId = databaseDaoHolder.insertAdapter.insertAndReturnId((IncidentHistory) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    roomDatabase.endTransaction();
                }
            */
            /* held until the DAO that builds this is in the build
            case 2:
                final RemoteOperationDao2 dao2 = (RemoteOperationDao2) this.owner;
                final RoomDatabase roomDatabase2 = dao2.database;
                final RoomSqlQuery sqlQuery = (RoomSqlQuery) this.argument;
                final Cursor query = DBUtil.query(roomDatabase2, sqlQuery, false);

                try {
                    // Column indexes are resolved once before the loop, and a missing column
                    // throws here.
                    final int uuid = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                    final int tenantId = CursorUtil.getColumnIndexOrThrow(query, "tenantId");
                    final int userId = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    final int identifier = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                    final int source = CursorUtil.getColumnIndexOrThrow(query, "source");
                    final int type = CursorUtil.getColumnIndexOrThrow(query, "type");
                    final int status = CursorUtil.getColumnIndexOrThrow(query, "status");
                    final int createdDate = CursorUtil.getColumnIndexOrThrow(query, "createdDate");
                    final int payload = CursorUtil.getColumnIndexOrThrow(query, "payload");
                    final int retryCount = CursorUtil.getColumnIndexOrThrow(query, "retryCount");
                    // Sized from the cursor's row count to avoid regrowth.
                    final ArrayList<RemoteOperation> list = new ArrayList<>(query.getCount());

                    while (query.moveToNext()) {
                        final String string2 = query.getString(uuid);
                        final String string3 = query.getString(tenantId);
                        final long long2 = query.getLong(userId);
                        final String string4 = query.getString(identifier);
                        final RemoteOperationSource source2 = RemoteOperationDao2.toRemoteOperationSource(dao2, query.getString(source));
                        final RemoteOperationType type2 = Converters.toRemoteOperationType(query.getString(type));
                        final RemoteOperationStatus status2 = RemoteOperationDao2.toRemoteOperationStatus(dao2, query.getString(status));
                        final Date sqlDate = Converters.toDate(query.isNull(createdDate) ? null : Long.valueOf(query.getLong(createdDate)));
                        // A NULL createdDate aborts the whole read, so no partial list is
                        // returned.
                        if (sqlDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }

                        final String string5 = query.getString(payload);
                        final int int2 = query.getInt(retryCount);
                        list.add(new RemoteOperation(string2, string3, long2, string4, source2, type2, status2, sqlDate, string5, int2));
                    }
                    return list;
                } finally {
                    // The cursor is closed even when a row fails to convert.
                    query.close();
                }
            */
            /* held until the DAO that builds this is in the build
            default:
                // Reads only the first row, by column position: column 0 as long, 1 as text, 2 as
                // nullable text.
                final AppDatabase_Impl database2 = ((FormPageDaoImpl) this.owner).database;
                RoomSqlQuery sqlQuery2 = (RoomSqlQuery)this.argument;
                Cursor query2 = DBUtil.query(database2, sqlQuery2, false);

                try {
                    boolean moveToFirst = query2.moveToFirst();
                    // Stays null when the query returns no rows.
                    Object result = null;
                    if (moveToFirst) {
                        result = new IncidentKey(query2.getLong(0),
                                query2.getString(1),
                                query2.isNull(2) ? null : query2.getString(2));
                    }

                    return result;
                } finally {
                    query2.close();
                    // The query is released after the cursor is closed, on success or failure.
                    sqlQuery2.release();
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 2 releases its query here, at finalization. All other kinds fall back to the
        // default.
        switch (this.kind) {
            case 2:
                RoomSqlQuery sqlQuery = (RoomSqlQuery) this.argument;
                sqlQuery.release();
                return;
            default:
                super.finalize();
        }
    }
}
