package app.sync.dao;

import java.util.concurrent.Callable;
import net.cylerel.app.core.enums.SyncOperationStatus;
import sqlite.SqliteStatement;

/**
 * SyncOperationDao_Impl.updateActivityStatus: sets the status of one page of an operation with the
 * pageStatusUpdate statement (status, identifier, page) and returns the rows changed.
 */
public final class PageStatusCallable implements Callable<Integer> {
    public final SyncOperationDao_Impl dao;
    public final SyncOperationStatus status;
    public final String identifier;
    public final int page;

    public PageStatusCallable(SyncOperationDao_Impl dao, SyncOperationStatus status, String identifier, int page) {
        this.dao = dao;
        this.status = status;
        this.identifier = identifier;
        this.page = page;
    }

    @Override
    public Integer call() {
        SqliteStatement statement = dao.pageStatusUpdate.acquire();
        statement.bindString(1, SyncOperationDao_Impl.statusToString(dao, status));
        statement.bindString(2, identifier);
        statement.bindLong(3, page);
        try {
            dao.database.beginTransaction();
            try {
                Integer changed = statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return changed;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.pageStatusUpdate.release(statement);
        }
    }
}
