package app.database.user;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * id is bound as the userId in DELETE FROM user_to_group WHERE userId = ?. The result of executeUpdateDelete() comes
 * back as an Integer, and acquire is always released.
 */
public final class UpdateByIdCallable3 implements Callable {
    public final UserEntityDaoImpl dao;
    public final long id;

    public UpdateByIdCallable3(UserEntityDaoImpl userEntityDaoImpl, long id) {
        dao = userEntityDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserEntityDaoImpl userEntityDaoImpl = dao;
        SharedSQLiteStatement roomStatementPool = userEntityDaoImpl.deleteUserToGroupByUserId;
        RoomDatabase roomDatabase = userEntityDaoImpl.database;
        SupportSQLiteStatement acquire = roomStatementPool.acquire();
        acquire.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer count = acquire.executeUpdateDelete();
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
