/*
 * Clears the user_online_status table inside a write transaction for deleteAllUserOnlineStatuses,
 * borrowing the DAO's pooled DeleteStatement and handing it back afterwards.
 */
package app.database.user;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * deleteOnlineStatus is DeleteStatement variant 0, which has no placeholders, so nothing is bound
 * before executeUpdateDelete(). The result comes back as an Integer.
 */
public final class ExecuteStatementCallable implements Callable {
    public final UserEntityDaoImpl dao;

    public ExecuteStatementCallable(UserEntityDaoImpl userEntityDaoImpl) {
        dao = userEntityDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserEntityDaoImpl userEntityDaoImpl = dao;
        SharedSQLiteStatement roomStatementPool = userEntityDaoImpl.deleteOnlineStatus;
        RoomDatabase roomDatabase = userEntityDaoImpl.database;
        // The statement is acquired before the try, so release() in the outer finally only sees a
        // statement that was actually taken from the pool.
        SupportSQLiteStatement acquire = roomStatementPool.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                Integer count = acquire.executeUpdateDelete();
                // Without this mark, endTransaction() rolls the delete back; the mark is skipped
                // if executeUpdateDelete() throws.
                roomDatabase.setTransactionSuccessful();
                return count;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            roomStatementPool.release(acquire);
        }
    }
}
