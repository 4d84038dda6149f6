/*
 * Runs the DAO's shared update-or-delete statement with the group id bound to its single
 * parameter. The statement runs inside a database transaction, and the method returns the number
 * of rows it changed as an Integer.
 */
package app.group2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class GroupCountCallable implements Callable {
    public final GroupDaoImpl2 dao;
    public final long groupId;

    public GroupCountCallable(GroupDaoImpl2 groupDao, long groupId) {
        this.dao = groupDao;
        this.groupId = groupId;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement = this.dao.deleteAdapter;
        RoomDatabase appDatabase_Impl = this.dao.database;
        // The statement is acquired before the outer try, and that try's finally always hands it
        // back to the shared adapter, even when execution throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.groupId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                Integer num = statement.executeUpdateDelete();
                // This is marked successful only after the update has run, so endTransaction
                // commits; if executeUpdateDelete throws, endTransaction rolls the change back.
                appDatabase_Impl.setTransactionSuccessful();
                return num;
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
