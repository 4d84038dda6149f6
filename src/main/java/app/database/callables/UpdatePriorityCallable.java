/*
 * Writes a new priority for the row matched by a uuid, running a pooled update inside a
 * transaction and returning the count from executeUpdateDelete.
 */
package app.database.callables;

import java.util.concurrent.Callable;

import converters.Converters;
import sqlite.SqliteStatement;

import net.cylerel.app.core.enums.incident.IncidentPriority;

import v4.RoomDatabase;
import v4.RoomStatementPool;

public final class UpdatePriorityCallable implements Callable {
    public final DatabaseDaoHolder dao;
    public final IncidentPriority priority;
    public final String uuid;

    public UpdatePriorityCallable(DatabaseDaoHolder dao, IncidentPriority priority, String uuid) {
        this.dao = dao;
        this.priority = priority;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        RoomStatementPool pool = this.dao.priorityUpdate;
        RoomDatabase db = this.dao.database;
        SqliteStatement stmt = pool.acquire();
        // The priority enum is bound as the string Converters gives for it, at placeholder 1.
        String prioStr = Converters.fromIncidentPriority(this.priority);
        stmt.bindString(1, prioStr);
        stmt.bindString(2, this.uuid);
        try {
            db.beginTransaction();
            try {
                // The count is read inside the transaction, and zero means the uuid matched no
                // row.
                Integer result = Integer.valueOf(stmt.executeUpdateDelete());
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the statement returns to the pool even when
            // beginTransaction or the update throws.
            pool.release(stmt);
        }
    }
}
