/*
 * Writes a user's activity status inside a write transaction. The status, converted to its string
 * form, and the id fill the two placeholders of updateUserStatus, and the call returns how many
 * rows changed.
 */
package app.database.user;

import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;

public final class UpdateActivityStatusCallable implements Callable {
    public final UserEntityDaoImpl dao;
    public final ActivityStatus status;
    /**
     * updateStatusByServerId passes a serverId here, and it binds to the WHERE serverId = ?
     * placeholder.
     */
    public final long userId;

    public UpdateActivityStatusCallable(UserEntityDaoImpl userEntityDaoImpl, ActivityStatus activityStatus, long userId) {
        dao = userEntityDaoImpl;
        status = activityStatus;
        this.userId = userId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserEntityDaoImpl userEntityDaoImpl = dao;
        SharedSQLiteStatement roomStatementPool = userEntityDaoImpl.updateUserStatus;
        RoomDatabase roomDatabase = userEntityDaoImpl.database;
        SupportSQLiteStatement acquire = roomStatementPool.acquire();
        // Position 1 is SET status = ?; Converters.activityStatusToString turns the enum into the
        // stored string.
        acquire.bindString(1, Converters.activityStatusToString(status));
        acquire.bindLong(2, userId);
        try {
            roomDatabase.beginTransaction();
            try {
                // The count from executeUpdateDelete() is returned only once setTransactionSuccessful() has completed.
                Integer count = acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return count;
            } finally {
                // The update commits only if setTransactionSuccessful() ran; after an exception it
                // is rolled back.
                roomDatabase.endTransaction();
            }
        } finally {
            // Release runs after endTransaction(), whatever happened inside.
            roomStatementPool.release(acquire);
        }
    }
}
