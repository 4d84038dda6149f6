/*
 * Runs the DAO's shared periodDeleter statement with an activity status and an identifier inside a
 * transaction, and returns the number of rows changed as an Integer. countByStatus passes that
 * number back as its result.
 */
package app.monitor.activity2;

import java.util.concurrent.Callable;

import converters.Converters;

import net.cylerel.app.core.enums.ActivityStatus;

public final class StatusCountQuery implements Callable {
    public final ActivityMonitorDaoImpl dao;
    public final ActivityStatus status;
    public final String identifier;

    public StatusCountQuery(ActivityMonitorDaoImpl dao, ActivityStatus status, String identifier) {
        this.dao = dao;
        this.status = status;
        this.identifier = identifier;
    }

    @Override
    public final Object call() {
        ActivityMonitorDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statementPool = dao.periodDeleter;
        androidx.room.RoomDatabase roomDatabase = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = statementPool.acquire();
        // The status goes into slot 1 as the text Converters gives for it, and the identifier goes
        // into slot 2. countByStatus supplies them in the reverse of its own parameter order, so
        // swapping one side alone mixes up the slots.
        statement.bindString(1, Converters.activityStatusToString(this.status));
        statement.bindString(2, this.identifier);
        try {
            roomDatabase.beginTransaction();
            try {
                // setTransactionSuccessful() runs only if executeUpdateDelete() returns without throwing. endTransaction() and the pool hand-back in the
                // finally blocks run on every path, inner before outer.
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
