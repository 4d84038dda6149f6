package app.database.callables;

import app.database.dao6.ReplyTemplateDao_Impl;
import app.database.dao6.ReplyTemplateEntity;
import app.dynamic.DynamicEntity;
import app.dynamic.NotificationRoomDao;
import java.util.concurrent.Callable;

/**
 * A callable R8 merged for several DAOs, chosen by kind as they build it: kind 1
 * (ReplyTemplateDao_Impl.saveTemplateReply) and kind 7 (NotificationRoomDao.upsert) insert one row
 * through the DAO's insert adapter in a transaction and return its row id. Kinds 3 (FormDaoImpl), 4
 * and 5 (DalviRoQueriesImpl) belong to DAOs not in the build yet.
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
            default:
                throw new IllegalStateException("kind " + kind + " is built by a DAO not in the build");
        }
    }
}
