package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds id to parameter 1 of a statement taken from upsertAdapter and returns the int from executeUpdateDelete()
 * boxed as an Integer.
 */
public final class LongArgCountCallable implements Callable {
    public final MapDaoImpl dao;

    public final long id;

    public LongArgCountCallable(MapDaoImpl mapDaoImpl, long id) {
        this.dao = mapDaoImpl;
        this.id = id;
    }

    @Override
    public final Object call() {
        MapDaoImpl mapDaoImpl = this.dao;
        SharedSQLiteStatement roomStatementPool = mapDaoImpl.upsertAdapter;
        RoomDatabase roomDatabase = mapDaoImpl.database;
        SupportSQLiteStatement statement = roomStatementPool.acquire();
        statement.bindLong(1, this.id);
        // The outer finally always passes the statement back to release(statement), and the inner
        // finally always runs endTransaction(), whether or not executeUpdateDelete() throws.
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
