/*
 * Implements the pending_media upload queue on Room, with every suspend method handing a Callable
 * to CoroutinesRoom.execute: writes pass true to run inside a transaction, and the single-row
 * lookup passes false along with a cancellation signal. Updates and deletes bound to one of the
 * three pooled SharedSQLiteStatement fields go through executeUpdate, which runs the statement in
 * a transaction and hands it back to its pool. deleteByIds instead compiles a new statement whose
 * length depends on the id list. Insert and update-by-uuid are built with this DAO as owner, so
 * the inserter and statusUpdate fields must be set in the constructor before either runs.
 */
package app.database.adapter;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.callables.CursorQuery;
import app.database.callables.UpdateUploadStatusCallable;
import app.monitor.data.LookupCallable;
import converters.Converters;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import net.cylerel.app.core.enums.UploadStatus;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.CoroutinesRoom;
import v4.RoomSqlQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's implementation of {@link UploadDao} (pending_media), laid out as the generated code the
 * shared callables read: {@code database}, {@code converters}, {@code inserter} (LookupCallable kind
 * 1, ListLookupCallable kind 1), {@code statusUpdate} (UpdateUploadStatusCallable), and the row
 * reader CursorQuery kind 1.
 */
public final class UploadDao2 implements UploadDao {
    public final AppDatabase_Impl database;
    public final Converters converters = new Converters();
    public final Inserter inserter;
    public final SharedSQLiteStatement statusUpdate;
    public final SharedSQLiteStatement statusByParentUpdate;
    public final SharedSQLiteStatement tenantDelete;

    /** The insert adapter (PendingEntityInsertAdapter kind 0) as the callables call it. */
    public static final class Inserter {
        private final PendingEntityInsertAdapter adapter;

        /**
         * Package-private, so only this DAO builds an Inserter, wrapping the kind 0 insert adapter
         * it creates with itself as owner.
         */
        Inserter(PendingEntityInsertAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Returns the row id the adapter reports for the inserted row.
         */
        public Long insert(PendingMediaEntity entity) {
            return adapter.insertAndReturnId(entity);
        }

        @SuppressWarnings("unchecked")
        public java.util.List insertAll(ArrayList entities) {
            // Returns one row id per entity, in the order the list holds them.
            return adapter.insertAndReturnIdsList(entities);
        }
    }

    public UploadDao2(AppDatabase_Impl database) {
        this.database = database;
        this.inserter = new Inserter(new PendingEntityInsertAdapter(this, database, 0));
        // Placeholder 1 takes the status text and placeholder 2 the uuid; the owner-based update
        // callable must bind them in that order.
        this.statusUpdate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE pending_media SET uploadStatus = ? WHERE uuid = ?";
            }
        };
        this.statusByParentUpdate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE pending_media SET uploadStatus = ? WHERE tenantId = ? AND parentIdentifier = ?";
            }
        };
        this.tenantDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // IS rather than = lets a null userId match: deleteByTenant("t", null) binds NULL
                // and removes tenant t's rows that have no user, where = ? would match none.
                return "DELETE FROM pending_media WHERE tenantId = ? AND userId IS ?";
            }
        };
    }

    @Override
    public Object insert(PendingMediaEntity entity, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new LookupCallable(1, this, entity), continuation);
    }

    @Override
    public Object findByUuid(String uuid, Continuation continuation) {
        // The 1 is the number of bind arguments, matching the single placeholder.
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM pending_media WHERE uuid = ? LIMIT 1");
        query.bindString(1, uuid);
        // The signal allows the read to be cancelled together with its coroutine.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new CursorQuery(1, this, query), continuation);
    }

    @Override
    public Object updateStatusByUuid(String uuid, UploadStatus status, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateUploadStatusCallable(this, status, uuid), continuation);
    }

    @Override
    public Object updateStatus(String tenantId, String parentIdentifier, UploadStatus uploadStatus, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Integer>) () -> {
            SupportSQLiteStatement statement = statusByParentUpdate.acquire();
            // The enum is stored as text, converted the same way the per-uuid update stores it, so
            // both updates write comparable values.
            statement.bindString(1, Converters.fromUploadStatus(uploadStatus));
            statement.bindString(2, tenantId);
            statement.bindString(3, parentIdentifier);
            return executeUpdate(statusByParentUpdate, statement);
        }, continuation);
    }

    @Override
    public Object deleteByTenant(String tenantId, String userId, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Integer>) () -> {
            SupportSQLiteStatement statement = tenantDelete.acquire();
            statement.bindString(1, tenantId);
            // A null user is bound with bindNull so the IS comparison in the pooled delete matches
            // rows whose userId is NULL.
            if (userId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, userId);
            }
            return executeUpdate(tenantDelete, statement);
        }, continuation);
    }

    @Override
    public Object deleteByIds(ArrayList<String> ids, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Integer>) () -> {
            StringBuilder sql = StringUtil.newStringBuilder();
            sql.append("DELETE FROM pending_media WHERE uuid IN (");
            // One placeholder per id, e.g. three ids give "IN (?,?,?)", so the SQL text changes
            // with the list size.
            StringUtil.appendPlaceholders(sql, ids.size());
            sql.append(")");
            // Compiled fresh rather than pooled, because its text depends on how many ids there
            // are.
            SupportSQLiteStatement statement = database.compileStatement(sql.toString());
            // SQLite bind indexes start at 1, so the first id fills the first placeholder.
            int index = 1;
            for (String id : ids) {
                statement.bindString(index++, id);
            }
            database.beginTransaction();
            try {
                int changed = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return changed;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Runs a pooled statement in its own transaction and returns the number of changed rows; the
     * caller must acquire the statement from the same pool it passes in.
     */
    private Integer executeUpdate(SharedSQLiteStatement pool, SupportSQLiteStatement statement) {
        try {
            database.beginTransaction();
            try {
                // The inner finally ends the transaction, rolling back if setTransactionSuccessful
                // was never reached.
                int changed = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return changed;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to its pool even when beginning or executing
            // the transaction throws, so the next acquire can reuse it.
            pool.release(statement);
        }
    }
}
