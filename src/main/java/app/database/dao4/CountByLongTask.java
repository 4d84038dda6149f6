package app.database.dao4;

import java.util.concurrent.Callable;

import C4.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import v4.SharedSQLiteStatement;

public final class CountByLongTask implements Callable {
    public final SensorDaoImpl daoHolder;
    public final long id;

    public CountByLongTask(SensorDaoImpl sensorDao, long value) {
        this.daoHolder = sensorDao;
        this.id = value;
    }

    @Override
    public final Object call() {
        SensorDaoImpl sensorDaoImpl = this.daoHolder;

        // This matches CountByIdTask except that it uses userContentDeleteStatement instead of
        // userDeleteStatement. Swapping the two tasks changes which statement runs.
        SharedSQLiteStatement sharedStatement = sensorDaoImpl.userContentDeleteStatement;
        RoomDatabase roomDatabase = sensorDaoImpl.database;

        // The long id is bound at index 1 before the try. c(statement) in the outer finally runs
        // even if E() throws.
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
