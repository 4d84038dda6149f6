package app.database.dao6;

import android.database.Cursor;
import app.dynamicentity.data.FormDaoImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import v4.r_2;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 3 is FormDaoImpl.getPageIds,
 * which reads column 0 of every row as a page id and releases the statement.
 */
public final class GroupScreenUpdater implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public GroupScreenUpdater(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        FormDaoImpl dao = (FormDaoImpl) owner;
        r_2 statement = (r_2) argument;
        Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, statement, false);
        try {
            List<Long> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
            return ids;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
