/*
 * Declares the tenant config operations as suspend-style calls, each taking a Kotlin Continuation
 * that receives the result.
 */
package app.database.tenant;


import kotlin.coroutines.Continuation;

public interface TenantConfigDao {

    Object insertTenantConfig(TenantContentEntry tenantConfig, Continuation value);

    Object deleteTenantConfigById(long id, Continuation value);

    Object deleteContentByTenantConfigId(long id, Continuation value);

    Object loadTenantConfig(SensorRecord query, Continuation value);

}
