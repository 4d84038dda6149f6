package app.database.dao5;

import android.database.Cursor;
import app.incident.dao.DalviRoQueriesImpl;
import incident.IncidentCategory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import v4.r_2;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 2 is
 * DalviRoQueriesImpl.getActiveCategories, which reads the rows (id, name, parentCategoryId) as
 * categories and releases the statement.
 */
public final class ActivePeriodItem implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActivePeriodItem(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        DalviRoQueriesImpl dao = (DalviRoQueriesImpl) owner;
        r_2 statement = (r_2) argument;
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
        try {
            List<IncidentCategory> categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(1) ? null : cursor.getString(1);
                Long parentCategoryId = cursor.isNull(2) ? null : cursor.getLong(2);
                categories.add(new IncidentCategory(cursor.getLong(0), parentCategoryId, name));
            }
            return categories;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
