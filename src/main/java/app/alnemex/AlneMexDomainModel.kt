package app.alnemex

/**
 * In AlneMexFetcher, key is checked non-blank before this is built.
 */
data class AlneMexDomainModel(
    val key: String,
    val configuration : TenantConfigurationDomainModel
)
