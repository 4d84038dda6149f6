/*
 * Runs the DAO's shared userContentDeleteStatement with one long argument inside a Room
 * transaction and returns the affected-row count from executeUpdateDelete() as an Integer. The
 * statement is borrowed by acquire() and handed back by release().
 */
package app.database.dao4;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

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

        SharedSQLiteStatement sharedStatement = sensorDaoImpl.userContentDeleteStatement;
        RoomDatabase roomDatabase = sensorDaoImpl.database;

        // The long id is bound at index 1 before the try. release(statement) in the outer finally runs
        // even if executeUpdateDelete() throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.id);
        Integer count;
        try {
            // beginTransaction() sits inside the outer try, so the statement is released even if
            // starting the transaction fails.
            roomDatabase.beginTransaction();
            try {
                count = statement.executeUpdateDelete();
                // This is skipped when executeUpdateDelete() throws, so endTransaction() then
                // rolls the change back.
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
