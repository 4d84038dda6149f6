package app.database.queries;

import android.database.Cursor;
import androidx.room.util.DBUtil;
import app.group2.GroupDaoImpl2;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import v4.r_2;

/**
 * A callable R8 merged for several DAOs, chosen by kind as its builders pass it: kind 6 (GroupDaoImpl2.
 * getUserIdsForGroup) reads column 0 of every row as a user id; kind 2 (UserDaoImpl.updateLastActiveAt)
 * reads the first row's date, null when there is none.
 */
public final class NextTimelineDateQuery implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public NextTimelineDateQuery(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 6: {
                r_2 query = (r_2) argument;
                Cursor cursor = DBUtil.query(((GroupDaoImpl2) owner).database, query, false, null);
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
            case 2: {
                r_2 query = (r_2) argument;
                Cursor cursor = DBUtil.query(((account.db.UserDaoImpl) owner).database, query, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? converters.Converters.fromTimestamp(cursor.getLong(0)) : null;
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
