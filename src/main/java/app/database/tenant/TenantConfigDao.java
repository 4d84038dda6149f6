package app.database.tenant;

import app.sync.TenantDeleteContinuation;
import app.sync.TenantSyncContinuation;

import kotlin.coroutines.Continuation;

/**
 * Every method takes a continuation last and returns Object. Results come through
 * DatabaseCoroutines.execute in TenantConfigDao_Impl.
 */
public interface TenantConfigDao {

    Object insertTenantConfig(TenantContentEntry tenantConfig, TenantSyncContinuation value);

    Object deleteTenantConfigById(long id, TenantDeleteContinuation value);

    Object deleteContentByTenantConfigId(long id, Continuation value);

    Object loadTenantConfig(SensorRecord query, TenantSyncContinuation value);

}
