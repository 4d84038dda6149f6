package net.cylerel.app.core.network.model.tenant

import com.squareup.moshi.JsonClass

/** One tenant a user may sign in to, from the tenant lookup (TenantsResponseApiModel). */
@JsonClass(generateAdapter = true)
data class AvailableTenantResponseApiModel(
    val name: String? = null,
    val key: String? = null
)
