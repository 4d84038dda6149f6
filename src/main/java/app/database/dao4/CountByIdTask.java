package app.database.dao4;

import java.util.concurrent.Callable;

import C4.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import v4.SharedSQLiteStatement;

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
        // whether or not E() or p() completes. The Integer from E() is returned.
        SupportSQLiteStatement statement = sharedStatement.a();
        statement.j1(1, this.id);
        Integer count;
        try {
            roomDatabase.beginTransaction();
            try {
                count = statement.E();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.c(statement);
        }
        return count;
    }
}
