/*
 * Runs the DAO's shared entryDeleter statement for one period id inside a transaction and returns
 * the number of rows it affected as an Integer.
 */
package app.monitor.activity2;

import java.util.concurrent.Callable;

public final class DeleteOnsiteHistoryCall implements Callable {
    public final ActivityMonitorDaoImpl dao;
    public final long periodId;

    public DeleteOnsiteHistoryCall(ActivityMonitorDaoImpl dao, long periodId) {
        this.dao = dao;
        this.periodId = periodId;
    }

    @Override
    public final Object call() {
        ActivityMonitorDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statementPool = dao.entryDeleter;
        androidx.room.RoomDatabase roomDatabase = dao.database;
        // acquire() lends out the statement held by the SharedSQLiteStatement. It is bound here
        // and handed back by release() in the outer finally.
        androidx.sqlite.db.SupportSQLiteStatement statement = statementPool.acquire();
        statement.bindLong(1, this.periodId);
        try {
            // deleteEntriesByPeriod calls CoroutinesRoom.execute with the transaction flag set, so
            // this transaction is opened inside the one Room already began.
            roomDatabase.beginTransaction();
            try {
                // setTransactionSuccessful() follows only a normal return from executeUpdateDelete(). endTransaction() then release(statement) run from the
                // finally blocks even when an exception propagates.
                Integer count = statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return count;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statementPool.release(statement);
        }
    }
}
