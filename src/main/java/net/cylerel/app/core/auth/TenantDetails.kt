/*
 * Holds optional tenant and cluster details under snake_case names, each defaulting to null, with
 * camelCase read-only aliases for three of them.
 */
package net.cylerel.app.core.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TenantDetails(
    val cluster_url: String? = null,
    val cluster_name: String? = null,
    val tenant_name: String? = null,
    val content_url: String? = null
) {
    val tenantName: String? get() = tenant_name
    val clusterUrl: String? get() = cluster_url
    val contentUrl: String? get() = content_url
}
