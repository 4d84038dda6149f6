package app.database.tenant

/** One row of `tenant_config` (its id only), as the tenant config DAO inserts it (DaoCallable kind 1, TenantConfigInsertAdapter). */
data class SensorRecord(@JvmField val id: Long)
