/*
 * Runs a pooled update with four placeholders, filled from three strings, inside a transaction and
 * returns the count from executeUpdateDelete.
 */
package app.database.callables;

import java.util.concurrent.Callable;

import sqlite.SqliteStatement;

import v4.RoomDatabase;
import v4.RoomStatementPool;

public final class UpdateStringsCallable implements Callable {
    public final DatabaseDaoHolder dao;
    public final String first;
    public final String second;
    public final String third;

    public UpdateStringsCallable(DatabaseDaoHolder dao, String first, String second, String third) {
        this.dao = dao;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        RoomStatementPool pool = this.dao.stringsUpdate;
        RoomDatabase db = this.dao.database;
        SqliteStatement stmt = pool.acquire();
        String f = this.first;
        // Only the first string is checked for null; when it is null, placeholder 1 gets SQL NULL
        // instead of a string.
        if (f == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, f);
        }

        stmt.bindString(2, this.second);
        stmt.bindString(3, this.third);
        // The third string fills placeholders 3 and 4 alike, so one value serves both.
        stmt.bindString(4, this.third);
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
            // Returned to the pool after the transaction ends, whether it committed or threw.
            pool.release(stmt);
        }
    }
}
