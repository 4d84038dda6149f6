/*
 * Binds one period id into the DAO's shared onsiteEntryDeleter statement, runs it within a
 * transaction and returns executeUpdateDelete's Integer count of affected rows.
 */
package app.monitor.activity2;

import java.util.concurrent.Callable;

public final class DeletePeriodCall implements Callable {
    public final ActivityMonitorDaoImpl dao;
    public final long periodId;

    public DeletePeriodCall(ActivityMonitorDaoImpl dao, long periodId) {
        this.dao = dao;
        this.periodId = periodId;
    }

    @Override
    public final Object call() {
        ActivityMonitorDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statementPool = dao.onsiteEntryDeleter;
        androidx.room.RoomDatabase roomDatabase = dao.database;
        // The statement must go back through release() so the SharedSQLiteStatement can hand it
        // out again. It is bound before the try and released in the outer finally.
        androidx.sqlite.db.SupportSQLiteStatement statement = statementPool.acquire();
        statement.bindLong(1, this.periodId);
        try {
            // This is opened on the same database as the enclosing CoroutinesRoom transaction from
            // deleteCommentsByPeriod, so it runs nested inside that transaction.
            roomDatabase.beginTransaction();
            try {
                // The Integer from executeUpdateDelete() is returned as is. setTransactionSuccessful() is skipped if executeUpdateDelete() throws, while endTransaction()
                // and then release(statement) always run.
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
