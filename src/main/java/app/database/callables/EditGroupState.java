package app.database.callables;

import app.database.dao6.ReplyTemplateDao_Impl;
import app.database.dao6.ReplyTemplateEntity;
import app.dynamic.DynamicEntity;
import app.dynamic.NotificationRoomDao;
import android.database.Cursor;
import app.dynamicentity.data.FormDaoImpl;
import app.incident.dao.DalviRoQueriesImpl;
import incident.IncidentCategory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import v4.r_2;

/**
 * A callable R8 merged for several DAOs, chosen by kind as they build it: kind 1
 * (ReplyTemplateDao_Impl.saveTemplateReply) and kind 7 (NotificationRoomDao.upsert) insert one row
 * through the DAO's insert adapter in a transaction and return its row id; kind 3
 * (FormDaoImpl.getPageTitle) reads the text of the first row (null without one) and kind 5
 * (DalviRoQueriesImpl.getLatestCategoriesForIncident) the rows (id, name, parentCategoryId) as
 * categories, each releasing its statement. Kind 4 belongs to a DAO not in the build yet.
 */
public final class EditGroupState implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public EditGroupState(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                ReplyTemplateDao_Impl dao = (ReplyTemplateDao_Impl) owner;
                dao.database.beginTransaction();
                try {
                    Long id = dao.replyTemplateInsertAdapter.insertAndReturnId((ReplyTemplateEntity) argument);
                    dao.database.setTransactionSuccessful();
                    return id;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 7: {
                NotificationRoomDao dao = (NotificationRoomDao) owner;
                dao.database.beginTransaction();
                try {
                    Long id = dao.insertionAdapter.insertAndReturnId((DynamicEntity) argument);
                    dao.database.setTransactionSuccessful();
                    return id;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 3: {
                r_2 statement = (r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((FormDaoImpl) owner).__db, statement, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 5: {
                r_2 statement = (r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((DalviRoQueriesImpl) owner).database, statement, false);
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
            default:
                throw new IllegalStateException("kind " + kind + " is built by a DAO not in the build");
        }
    }
}
