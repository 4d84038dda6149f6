/*
 * Runs the DAO's pooled ContentCleanupStatement (variant 1) for one id inside a write transaction,
 * on behalf of cleanupContentById.
 */
package app.database.user;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds id at position 1 of countStatement4 and returns the result of executeUpdateDelete() as an Integer. The pool
 * gets acquire back in every outcome.
 */
public final class UpdateByIdCallable2 implements Callable {
    public final UserEntityDaoImpl dao;
    public final long id;

    public UpdateByIdCallable2(UserEntityDaoImpl userEntityDaoImpl, long id) {
        dao = userEntityDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserEntityDaoImpl userEntityDaoImpl = dao;
        SharedSQLiteStatement roomStatementPool = userEntityDaoImpl.countStatement4;
        RoomDatabase roomDatabase = userEntityDaoImpl.database;
        // The statement is taken from the pool before the try, so release() is reached only for a
        // statement that was actually acquired.
        SupportSQLiteStatement acquire = roomStatementPool.acquire();
        acquire.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer count = acquire.executeUpdateDelete();
                // This is skipped when executeUpdateDelete() throws, and then endTransaction()
                // discards the change instead of committing it.
                roomDatabase.setTransactionSuccessful();
                return count;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // This runs after endTransaction(), so the statement is back in the pool whether the
            // call returned a count or threw.
            roomStatementPool.release(acquire);
        }
    }
}
