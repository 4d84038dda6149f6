/*
 * Runs one shared write statement for a given id. It borrows the statement from the DAO's pool,
 * binds the id to parameter 1, executes it inside a transaction and returns the number of changed
 * rows as an Integer.
 */
package app.incident4;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CountByIdCallable implements Callable {
    public final ContentDao_Impl dao;
    public final long id;

    public CountByIdCallable(ContentDao_Impl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement roomStatementPool = this.dao.updateAdapter;
        RoomDatabase roomDatabase = this.dao.database;
        // Every acquire must be paired with a release. The outer finally returns the statement
        // even when the transaction throws.
        SupportSQLiteStatement statement = roomStatementPool.acquire();
        statement.bindLong(1, this.id);
        try {
            // setTransactionSuccessful must run before endTransaction. If executeUpdateDelete
            // throws, that step is skipped and endTransaction rolls the work back.
            roomDatabase.beginTransaction();
            try {
                Integer count = Integer.valueOf(statement.executeUpdateDelete());
                roomDatabase.setTransactionSuccessful();
                return count;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            roomStatementPool.release(statement);
        }
    }
}
