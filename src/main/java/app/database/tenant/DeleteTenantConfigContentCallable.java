/*
 * Deletes every tenant_config_content row that belongs to one tenant config, following the same
 * steps as the single-config delete. It binds tenantConfigId to the DAO's variant-0
 * DeleteStatement, runs the delete in a transaction and returns the number of rows removed as an
 * Integer.
 */
package app.database.tenant;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class DeleteTenantConfigContentCallable implements Callable {
    public final TenantConfigDao_Impl dao;
    public final long tenantConfigId;

    public DeleteTenantConfigContentCallable(TenantConfigDao_Impl dao, long tenantConfigId) {
        this.dao = dao;
        this.tenantConfigId = tenantConfigId;
    }

    @Override
    public final Object call() {
        final TenantConfigDao_Impl dao;
        final SupportSQLiteStatement stmt;
        final RoomDatabase database;
        Integer value;
        dao = this.dao;
        final DeleteStatement pool = dao.deleteTenantConfigContentStatement;
        database = dao.database;
        stmt = pool.acquire();

        // Parameter 1 is the only placeholder in the variant-0 query, and each call binds it again
        // after acquiring the statement.
        stmt.bindLong(1, this.tenantConfigId);

        try {
            database.beginTransaction();
            try {
                final int rowsAffected = stmt.executeUpdateDelete();
                value = (Integer) rowsAffected;
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement is released after the transaction ends, whether or not the delete
            // succeeded.
            pool.release(stmt);
        }

        return value;
    }
}
