/*
 * Stores a translation result for one id. call() takes the DAO's dateUpdateAdapter statement,
 * binds text, status name, request timestamp and id at positions 1 to 4, executes it in a
 * transaction and returns how many rows changed.
 */
package app.translation;

import converters.Converters;

import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.TranslationStatus;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTranslationTask implements Callable {
    public final TranslationDaoImpl dao;
    /**
     * Nullable; a null value is written as SQL NULL rather than rejected.
     */
    public final String text;
    public final TranslationStatus status;
    public final Date date;
    public final long id;

    public UpdateTranslationTask(TranslationDaoImpl dao, String text, TranslationStatus status, Date date, long id) {
        this.dao = dao;
        this.text = text;
        this.status = status;
        this.date = date;
        this.id = id;
    }

    @Override
    public Object call() {
        TranslationDaoImpl dao = this.dao;
        SharedSQLiteStatement pool = dao.dateUpdateAdapter;
        RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();

        String text = this.text;
        // A null text takes the bindNull branch, so bindString never receives null for index 1.
        if (text == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, text);
        }

        // Stored as the constant name, e.g. COMPLETE becomes "COMPLETE", which getLatestCompleted
        // later filters on.
        String statusName = TranslationDaoImpl.toStatusName(dao, status);
        statement.bindString(2, statusName);

        // A null timestamp binds SQL NULL at position 3 instead of a number.
        Long timestamp = Converters.dateToTimestamp(date);
        if (timestamp == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, timestamp);
        }

        // The id goes last, so it fills the fourth placeholder.
        statement.bindLong(4, id);

        // database.setTransactionSuccessful() runs only after executeUpdateDelete() returns, while database.endTransaction() and pool.release(statement) run
        // even when executeUpdateDelete() throws.
        try {
            database.beginTransaction();
            try {
                // Returns the count of rows changed, which is 0 when nothing matches.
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
