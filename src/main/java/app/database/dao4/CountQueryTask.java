/*
 * Runs one of two shared one-argument update or delete statements inside a Room transaction and
 * returns the affected-row count. kind chooses the DAO: 0 uses the SensorDaoImpl's
 * clearSyncStatement, and any other value uses the FormReportDaoImpl's deleteSearchIndexQuery.
 * Both branches bind the string argument at index 1 and then follow the same order: acquire, bind,
 * begin, execute, mark successful, end, release.
 */
package app.database.dao4;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import formreport.FormReportDaoImpl;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CountQueryTask implements Callable {
    /**
     * Selects the branch in call(). daoHolder must be the matching DAO type, or the cast in call()
     * throws ClassCastException.
     */
    public final int kind;
    public final Object daoHolder;
    public final String argument;

    public CountQueryTask(String argument, int kind, Object daoHolder) {
        this.kind = kind;
        this.daoHolder = daoHolder;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Kind 0 takes the sensor branch. Kinds 1, 7 or -1 all take the default form-report
        // branch.
        switch (this.kind) {
            case 0: {
                SensorDaoImpl sensorDaoImpl = (SensorDaoImpl) this.daoHolder;

                SharedSQLiteStatement sharedStatement = sensorDaoImpl.clearSyncStatement;
                RoomDatabase roomDatabase = sensorDaoImpl.database;

                // release(statement) sits in the outer finally, so the acquired statement is handed back
                // even when executeUpdateDelete() throws. setTransactionSuccessful() runs only after executeUpdateDelete() returns, and endTransaction() runs before
                // release(statement).
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The argument is bound before the transaction begins, and only once per call().
                statement.bindString(1, this.argument);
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
            default: {
                FormReportDaoImpl formReportDaoImpl = (FormReportDaoImpl) this.daoHolder;

                SharedSQLiteStatement sharedStatement = formReportDaoImpl.deleteSearchIndexQuery;
                RoomDatabase roomDatabase = formReportDaoImpl.database;

                // This has the same shape as case 0. release in the outer finally returns the
                // statement even if executeUpdateDelete() throws. A failed execute leaves the
                // transaction unmarked, so endTransaction() rolls it back.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, this.argument);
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
    }
}
