/*
 * Sets one translation's status and date. call() borrows the DAO's statusUpdateAdapter statement,
 * binds status name, timestamp and id, runs it inside a transaction and returns the number of rows
 * changed.
 */
package app.translation;

import converters.Converters;

import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.TranslationStatus;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusDateTask implements Callable {
    /**
     * Supplies the shared statement, the database and the status-to-text mapping.
     */
    public final TranslationDaoImpl dao;
    public final TranslationStatus status;
    public final Date date;
    public final long id;

    public UpdateStatusDateTask(TranslationDaoImpl dao, TranslationStatus status, Date date, long id) {
        this.dao = dao;
        this.status = status;
        this.date = date;
        this.id = id;
    }

    @Override
    public Object call() {
        TranslationDaoImpl dao = this.dao;
        SharedSQLiteStatement pool = dao.statusUpdateAdapter;
        RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();

        // Bound as its constant name, e.g. ERROR becomes "ERROR", the text the retryable-errors
        // query selects on.
        String statusName = TranslationDaoImpl.toStatusName(dao, status);
        statement.bindString(1, statusName);

        // A null date or timestamp takes the bindNull branch for index 2 instead of bindLong.
        Long timestamp = Converters.dateToTimestamp(date);
        if (timestamp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, timestamp);
        }

        // The id is bound last, at position 3, so the statement's SQL must list its placeholders
        // in this order.
        statement.bindLong(3, id);

        // database.setTransactionSuccessful() runs only after executeUpdateDelete() succeeds, and pool.release(statement) runs on every path.
        try {
            database.beginTransaction();
            try {
                // Returns the changed-row count. With an unknown id that count is 0 and the
                // transaction still commits.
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
