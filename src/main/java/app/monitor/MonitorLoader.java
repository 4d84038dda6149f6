package app.monitor;

import account.db.UserDaoImpl;
import android.database.Cursor;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import v4.RoomSqlQuery;

/**
 * A callable R8 merged for several DAOs, chosen by kind as its builders pass it: kind 2
 * (UserDaoImpl.updateAccountPreferences) reads column 0 of every row as a group id; kind 1
 * (UserEntityDaoImpl.insertUser) inserts the user row in a transaction and returns its row id.
 */
public final class MonitorLoader implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public MonitorLoader(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                app.database.user.UserEntityDaoImpl dao = (app.database.user.UserEntityDaoImpl) owner;
                dao.database.beginTransaction();
                try {
                    long rowId = dao.incidentDao.insertAndReturnId((app.database.user.UserEntity) argument);
                    dao.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 2: {
                RoomSqlQuery query = (RoomSqlQuery) argument;
                Cursor cursor = DBUtil.query(((UserDaoImpl) owner).database, query, false, null);
                try {
                    ArrayList<Long> ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getLong(0));
                    }
                    return ids;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default:
                throw new IllegalStateException("kind " + kind + " is built by a DAO not in the build");
        }
    }
}
