/*
 * Runs one pooled update that binds a boolean flag and two strings inside a database transaction,
 * and returns the row count that executeUpdateDelete reports.
 */
package app.database.callables;

import java.util.concurrent.Callable;

import sqlite.SqliteStatement;

import v4.RoomDatabase;
import v4.RoomStatementPool;

public final class UpdateFlagCallable implements Callable {
    public final DatabaseDaoHolder dao;
    public final boolean flag;
    public final String first;
    public final String second;

    public UpdateFlagCallable(DatabaseDaoHolder dao, boolean flag, String first, String second) {
        this.dao = dao;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        RoomStatementPool pool = this.dao.flagUpdate;
        RoomDatabase db = this.dao.database;
        SqliteStatement stmt = pool.acquire();
        // The boolean is bound as an integer, 1 for true and 0 for false.
        stmt.bindLong(1, this.flag ? 1 : 0);
        stmt.bindString(2, this.first);
        stmt.bindString(3, this.second);
        // The statement has four placeholders, and the second string fills both the third and the
        // fourth.
        stmt.bindString(4, this.second);
        try {
            db.beginTransaction();
            try {
                Integer result = Integer.valueOf(stmt.executeUpdateDelete());
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement goes back to the pool whether the update commits or throws.
            pool.release(stmt);
        }
    }
}
