/*
 * Writes a new status for the row matched by a uuid, using a pooled statement run in a
 * transaction, and returns the count from executeUpdateDelete.
 */
package app.database.callables;

import java.util.concurrent.Callable;

import converters.Converters;
import sqlite.SqliteStatement;

import net.cylerel.app.core.enums.incident.IncidentStatus;

import v4.RoomDatabase;
import v4.RoomStatementPool;

public final class UpdateIncidentStatusCallable implements Callable {
    public final DatabaseDaoHolder dao;
    public final IncidentStatus status;
    public final String uuid;

    public UpdateIncidentStatusCallable(DatabaseDaoHolder dao, IncidentStatus status, String uuid) {
        this.dao = dao;
        this.status = status;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        RoomStatementPool pool = this.dao.statusUpdate;
        RoomDatabase db = this.dao.database;
        SqliteStatement stmt = pool.acquire();

        // The status enum is turned into its stored string by Converters before binding, and the
        // uuid fills the second placeholder.
        stmt.bindString(1, Converters.fromIncidentStatus(this.status));
        stmt.bindString(2, this.uuid);
        try {
            db.beginTransaction();
            try {
                Integer result = Integer.valueOf(stmt.executeUpdateDelete());
                // Reached only if the update returns, so a thrown update skips this call and
                // endTransaction runs without it.
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        } finally {
            pool.release(stmt);
        }
    }
}
