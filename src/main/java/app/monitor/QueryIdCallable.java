package app.monitor;

import androidx.sqlite.db.SupportSQLiteStatement;
/* held until the DAO that builds this is in the build
import app.database.queries.DatabaseOwner;
*/
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Type 0 needs a MonitorDaoImpl owner and runs its monitor_to_sensor delete, so id is a monitor
 * id. Any other type needs a DatabaseOwner and runs its sharedStatement. A mismatched owner throws
 * ClassCastException in call().
 */
public final class QueryIdCallable implements Callable {
    public final int type;
    public final Object owner;
    public final long id;

    public QueryIdCallable(Object owner, int type, long id) {
        this.type = type;
        this.owner = owner;
        this.id = id;
    }

    // Binds the id to the owner's shared statement and runs it in a transaction
    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                MonitorDaoImpl dao = (MonitorDaoImpl) this.owner;
                SharedSQLiteStatement statementPool = dao.deleteMonitorSensorStatement;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement statement = statementPool.acquire();
                statement.bindLong(1, id);
                Integer result;
                // The outer finally returns the statement to its pool even when a step throws. The
                // inner finally runs endTransaction() either way, and setTransactionSuccessful() is reached only if executeUpdateDelete() returned.
                try {
                    database.beginTransaction();
                    try {
                        result = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
                return result;
            }
            /* held until the DAO that builds this is in the build
            default: {
                DatabaseOwner databaseOwner = (DatabaseOwner) this.owner;
                SharedSQLiteStatement statementPool = databaseOwner.sharedStatement;
                RoomDatabase database = databaseOwner.database;
                SupportSQLiteStatement statement = statementPool.acquire();
                statement.bindLong(1, id);
                Integer result;
                try {
                    database.beginTransaction();
                    try {
                        result = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
                return result;
            }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}
