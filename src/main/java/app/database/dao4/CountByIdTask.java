package app.database.dao4;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CountByIdTask implements Callable {
    public final SensorDaoImpl daoHolder;
    public final long id;

    public CountByIdTask(SensorDaoImpl daoImpl, long id) {
        this.daoHolder = daoImpl;
        this.id = id;
    }

    @Override
    public final Object call() {
        SensorDaoImpl daoImpl = this.daoHolder;

        SharedSQLiteStatement sharedStatement = daoImpl.userDeleteStatement;
        RoomDatabase roomDatabase = daoImpl.database;

        // The id is bound at index 1 before the try. The outer finally hands the statement back
        // whether or not executeUpdateDelete() or setTransactionSuccessful() completes. The Integer from executeUpdateDelete() is returned.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.id);
        Integer count;
        try {
            roomDatabase.beginTransaction();
            try {
                count = statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return count;
    }
}
