/*
 * Writes a translation's retry count and status for one id. It borrows the DAO's
 * retryUpdateAdapter statement, binds the three arguments, runs it in a transaction and returns
 * the changed-row count.
 */
package app.translation;

import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.TranslationStatus;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateRetryCountTask implements Callable {
    public final TranslationDaoImpl dao;
    public final int retryCount;
    public final TranslationStatus status;
    public final long id;

    public UpdateRetryCountTask(TranslationDaoImpl dao, int retryCount, TranslationStatus status, long id) {
        this.dao = dao;
        this.retryCount = retryCount;
        this.status = status;
        this.id = id;
    }

    @Override
    public Object call() {
        TranslationDaoImpl dao = this.dao;
        SharedSQLiteStatement pool = dao.retryUpdateAdapter;
        RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();

        // Positions 1 to 3 must follow the placeholder order of the statement's SQL: retry count,
        // status name, id.
        statement.bindLong(1, retryCount);

        // The status is stored as its constant name, matching the strings the DAO's queries
        // compare against.
        String statusName = TranslationDaoImpl.toStatusName(dao, status);
        statement.bindString(2, statusName);

        statement.bindLong(3, id);

        // database.setTransactionSuccessful() is reached only when executeUpdateDelete() returns; the finally blocks still hand the
        // statement back on failure.
        try {
            database.beginTransaction();
            try {
                // The result is the number of rows changed, and 0 means nothing matched.
                int result = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        } finally {
            pool.release(statement);
        }
    }
}
