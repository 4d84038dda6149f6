/*
 * Deletes one tenant_config row by id when run through Room's coroutine executor. It borrows the
 * DAO's shared delete statement, binds the id, runs the delete inside a transaction and returns
 * the affected row count as an Integer, which is 0 when no row has that id.
 */
package app.database.tenant;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class DeleteTenantConfigByIdCallable implements Callable {
    public final TenantConfigDao_Impl dao;
    public final long id;

    public DeleteTenantConfigByIdCallable(TenantConfigDao_Impl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        final TenantConfigDao_Impl dao;
        final SupportSQLiteStatement stmt;
        final RoomDatabase database;
        Integer value;
        dao = this.dao;
        final DeleteTenantConfigStatement pool = dao.deleteTenantConfigStatement;
        database = dao.database;
        stmt = pool.acquire();

        stmt.bindLong(1, this.id);

        try {
            database.beginTransaction();
            try {
                // If the delete throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls the transaction back and the exception propagates.
                int affectedRows = stmt.executeUpdateDelete();
                value = (Integer) affectedRows;
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the statement to the shared pool so later calls can reuse it.
            pool.release(stmt);
        }

        return value;
    }
}
