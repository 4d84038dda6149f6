package app.database.dao;

import java.util.Date;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Binds the date to parameter 1 and id to parameter 2 of the resetAdapter statement, then returns
 * the int from executeUpdateDelete() boxed as an Integer.
 */
public final class UpdateDateCallable implements Callable {
    public final MapDaoImpl dao;

    public final Date date;
    public final long id;

    public UpdateDateCallable(MapDaoImpl mapDaoImpl, Date date, long id) {
        this.dao = mapDaoImpl;
        this.date = date;
        this.id = id;
    }

    @Override
    public final Object call() {
        MapDaoImpl mapDaoImpl = this.dao;
        SharedSQLiteStatement roomStatementPool = mapDaoImpl.resetAdapter;
        RoomDatabase roomDatabase = mapDaoImpl.database;
        SupportSQLiteStatement statement = roomStatementPool.acquire();
        Long timestamp = Converters.fromDate(this.date);
        // A null timestamp goes through bindNull. bindLong takes a primitive long, so unboxing null there
        // would throw NullPointerException.
        if (timestamp == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, timestamp.longValue());
        }
        // The id is bound before the try, so a binding failure skips beginTransaction() and endTransaction() as well.
        statement.bindLong(2, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer valueOf = Integer.valueOf(statement.executeUpdateDelete());
                roomDatabase.setTransactionSuccessful();
                return valueOf;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            roomStatementPool.release(statement);
        }
    }
}
