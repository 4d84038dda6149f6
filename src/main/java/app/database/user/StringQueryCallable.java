package app.database.user;

import android.database.Cursor;

import java.util.Collection;
import java.util.concurrent.Callable;

import app.auth.TokenAuthorityRepository2;
/* held until the DAO that builds this is in the build
import app.database.IncidentPagingState;
*/
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

/**
 * Three jobs picked by variant: delete user_content by uuid, bulk insert through
 * TokenAuthorityRepository2, or read a single string from a query.
 */
public final class StringQueryCallable implements Callable {
    public final int variant;
    public final Object owner;
    public final Object argument;

    public StringQueryCallable(int variant, Object owner, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                UserEntityDaoImpl userEntityDaoImpl = (UserEntityDaoImpl) this.owner;
                SharedSQLiteStatement roomStatementPool = userEntityDaoImpl.deleteUserContent;
                RoomDatabase roomDatabase = userEntityDaoImpl.database;
                SupportSQLiteStatement acquire = roomStatementPool.acquire();
                // argument must be a String here; it fills the uuid placeholder.
                acquire.bindString(1, (String) this.argument);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        Integer count = acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return count;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    roomStatementPool.release(acquire);
                }
            case 1:
                TokenAuthorityRepository2 tokenAuthorityRepository2 = (TokenAuthorityRepository2) this.owner;
                RoomDatabase roomDatabase2 = tokenAuthorityRepository2.database;
                roomDatabase2.beginTransaction();
                try {
                    // The whole collection goes through one insertAndReturnIdsList call between beginTransaction() and setTransactionSuccessful().
                    List ids = tokenAuthorityRepository2.insertAdapter.insertAndReturnIdsList((Collection) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return ids;
                } finally {
                    roomDatabase2.endTransaction();
                }
            default:
                /* held until the DAO that builds this is in the build
                RoomSQLiteQuery roomSqlQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(((IncidentPagingState) this.owner).database, roomSqlQuery, false);
                try {
                    // Returns null both when there are no rows and when the first column is NULL,
                    // so callers cannot tell these cases apart.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    // release() runs after close(), also when reading throws.
                    roomSqlQuery.release();
                }
                */
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}
