/*
 * Packages a single-id delete as a Callable. The constructor only stores its arguments, and call()
 * does all the work by running the chosen shared statement inside one Room transaction.
 */
package app.database.dao4;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.user.UserEntityDaoImpl;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Kind 0 runs sensorContentDeleteStatement on a SensorDaoImpl. Any other kind runs
 * deleteUserToGroupByGroupId on a UserEntityDaoImpl. Both bind the long id at index 1 and return
 * the Integer from executeUpdateDelete().
 */
public final class IdQueryTask implements Callable {
    public final int kind;
    public final Object daoHolder;
    public final long id;

    /**
     * The argument order (dao, kind, id) differs from the field order. memberDao is stored as
     * daoHolder and must match kind.
     */
    public IdQueryTask(Object memberDao, int kind, long value) {
        this.kind = kind;
        this.daoHolder = memberDao;
        this.id = value;
    }

    @Override
    public final Object call() {
        // Kind 0 uses the sensor DAO, while kinds 1 and -1 both take the default branch.
        switch (this.kind) {
            case 0: {
                SensorDaoImpl sensorDaoImpl = (SensorDaoImpl) this.daoHolder;

                SharedSQLiteStatement sharedStatement = sensorDaoImpl.sensorContentDeleteStatement;
                RoomDatabase roomDatabase = sensorDaoImpl.database;

                // The statement is handed back through release(statement) on every path, after endTransaction() has
                // run.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.id);
                Integer count;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        count = statement.executeUpdateDelete();
                        // This is skipped if executeUpdateDelete() throws, so endTransaction()
                        // then rolls the delete back.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                // The count is the number of rows deleted; 0 means no row matched the id.
                return count;
            }
            default: {
                // When kind is not 0, a daoHolder that is not a UserEntityDaoImpl makes this cast
                // throw ClassCastException before anything is acquired.
                UserEntityDaoImpl userEntityDaoImpl = (UserEntityDaoImpl) this.daoHolder;

                SharedSQLiteStatement sharedStatement = userEntityDaoImpl.deleteUserToGroupByGroupId;
                RoomDatabase roomDatabase = userEntityDaoImpl.database;

                // This follows the same order as case 0 (acquire, bind, begin, execute, mark, end,
                // release), with release in the outer finally.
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
    }
}
