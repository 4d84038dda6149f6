package app.database.callables;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

/* held until the DAO that builds this is in the build
import activityperiod.ActivityPeriodDaoImpl;
import app.dao.ActivityPeriodEntity;
*/
import converters.Converters;
import androidx.room.util.DBUtil;
import app.sync.dao.SyncOperationDao_Impl;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;

/**
 * Runs one of three reads or writes picked by selector. The owner and arg casts must match the
 * selector, or the call throws ClassCastException.
 */
public final class LookupCallable implements Callable {
    public final int selector;
    public final Object owner;
    public final Object arg;

    public LookupCallable(int selector, Object owner, Object arg) {
        this.selector = selector;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.selector) {
            /* held until the DAO that builds this is in the build
            case 0: {
                DatabaseDaoHolder repo = (DatabaseDaoHolder) this.owner;
                RoomDatabase db = repo.database;
                // The insert commits only if it returns. If it throws, setTransactionSuccessful is
                // skipped and endTransaction rolls it back.
                db.beginTransaction();
                try {
                    Long id = repo.incidentAdapter.insertAndReturnId((IncidentEntity) this.arg);
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            }
            */
            case 1: {
                AppDatabase_Impl repo = ((SyncOperationDao_Impl) this.owner).database;
                RoomSqlQuery query = (RoomSqlQuery) this.arg;
                Cursor cursor = DBUtil.query(repo, query, false);
                try {
                    // No row reads as false. Otherwise any nonzero value in the first column is
                    // true.
                    return (cursor.moveToFirst()) ? (cursor.getInt(0) != 0) : false;
                } finally {
                    // The cursor is closed and the query released even when reading throws. The
                    // query must not be reused after release.
                    cursor.close();
                    query.release();
                }
            }

            default: {
                /* held until the DAO that builds this is in the build
                AppDatabase_Impl repo = ((ActivityPeriodDaoImpl) this.owner).database;
                RoomSqlQuery query = (RoomSqlQuery) this.arg;
                Cursor cursor = DBUtil.query(repo, query, false);
                try {
                    // Only the first row is read. An empty result gives null.
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(0);
                        long id = cursor.getLong(1);
                        Date date = Converters.fromTimestamp(cursor.isNull(2) ? null : cursor.getLong(2));
                        String s = (cursor.isNull(3) ? null : cursor.getString(3));
                        String s1 = (cursor.isNull(4) ? null : cursor.getString(4));
                        return (Object) (new ActivityPeriodEntity(id, name, s, s1, date));
                    }
                    return null;
                } finally {
                    cursor.close();
                    query.release();
                }
                */
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
            }
        }
    }
}
