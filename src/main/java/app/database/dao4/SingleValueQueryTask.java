package app.database.dao4;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
/* held until the DAO that builds this is in the build
import app.state.ContentWrapper;
import app.state.StateRevision;
*/
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Kind 0 expects a SensorDaoImpl with a String argument and returns an Integer. Any other kind
 * expects a ContentWrapper with a StateRevision and returns a Long. A mismatched pair fails its
 * cast with ClassCastException.
 */
public final class SingleValueQueryTask implements Callable {
    public final int kind;
    public final Object daoHolder;
    public final Object argument;

    public SingleValueQueryTask(int kind, Object daoHolder, Object argument) {
        this.kind = kind;
        this.daoHolder = daoHolder;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SensorDaoImpl sensorDaoImpl = (SensorDaoImpl) this.daoHolder;

                SharedSQLiteStatement sharedStatement = sensorDaoImpl.sensorDeleteStatement;
                RoomDatabase roomDatabase = sensorDaoImpl.database;

                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.argument);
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
            /* held until the DAO that builds this is in the build
            default: {
                ContentWrapper contentWrapper = (ContentWrapper) this.daoHolder;

                RoomDatabase roomDatabase = contentWrapper.database;
                // This path uses no shared statement, so only the database's c, p and j calls
                // surround f. endTransaction() runs even when f throws.
                roomDatabase.beginTransaction();
                try {
                    Long id = Long.valueOf(contentWrapper.dao.f((StateRevision) this.argument));
                    roomDatabase.setTransactionSuccessful();
                    return id;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}
