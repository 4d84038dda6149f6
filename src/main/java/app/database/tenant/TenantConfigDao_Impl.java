/*
 * Implements the tenant config DAO on top of Room. The constructor builds the insert adapters and
 * shared delete statements once. Each DAO method wraps one unit of work in a callable that reads
 * those objects back through this DAO, then passes it to CoroutinesRoom.execute with the
 * in-transaction flag set, so the result reaches the caller's continuation.
 */
package app.database.tenant;

import app.database.dao.DaoCallable;


import kotlin.coroutines.Continuation;

import converters.Converters;

import androidx.room.CoroutinesRoom;

import net.cylerel.app.database.AppDatabase_Impl;

public final class TenantConfigDao_Impl implements TenantConfigDao {
    /**
     * The content insert adapter reads this field while it binds an entry.
     */
    public final Converters converters = new Converters();
    public final AppDatabase_Impl database;
    public final TenantConfigInsertAdapter tenantConfigInsertAdapter;

    public final TenantConfigContentInsertAdapter tenantConfigContentInsertAdapter;

    public final DeleteTenantConfigStatement deleteTenantConfigStatement;

    /**
     * Variant 0 makes this the tenant_config_content delete keyed by tenantConfigId.
     */
    public final DeleteStatement deleteTenantConfigContentStatement;
    public TenantConfigDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        // These fields must be set before any DAO method runs, because the callables read them
        // through this object.
        this.tenantConfigInsertAdapter = new TenantConfigInsertAdapter(this, database, 0);
        this.tenantConfigContentInsertAdapter = new TenantConfigContentInsertAdapter(this, database);
        this.deleteTenantConfigStatement = new DeleteTenantConfigStatement(database);
        this.deleteTenantConfigContentStatement = new DeleteStatement(database, 0);
    }

    @Override
    public final Object deleteContentByTenantConfigId(long id, Continuation value) {
        DeleteTenantConfigContentCallable sqlQuery = new DeleteTenantConfigContentCallable(this, id);
        return CoroutinesRoom.execute(this.database, true, sqlQuery, value);
    }
    @Override
    public final Object insertTenantConfig(TenantContentEntry item_list_entity, Continuation tenantsynccontinuation) {
        // Kind 0 of TenantConfigCallable inserts through the content insert adapter and yields the
        // new row id as a Long.
        TenantConfigCallable sqlQuery = new TenantConfigCallable(0, this, item_list_entity);
        return CoroutinesRoom.execute(this.database, true, sqlQuery, tenantsynccontinuation);
    }

    @Override
    public final Object deleteTenantConfigById(long id, Continuation tenantsynccontinuation) {
        DeleteTenantConfigByIdCallable delete_tenant_config = new DeleteTenantConfigByIdCallable(this, id);
        return CoroutinesRoom.execute(this.database, true, delete_tenant_config, tenantsynccontinuation);
    }

    @Override
    public final Object loadTenantConfig(SensorRecord record, Continuation tenantsynccontinuation) {
        DaoCallable item_list_callable = new DaoCallable(1, this, record);
        return CoroutinesRoom.execute(this.database, true, item_list_callable, tenantsynccontinuation);
    }
}
