/*
 * Holds one tenant entry: an optional key plus configuration and licence objects, each defaulted
 * when absent.
 */
package net.cylerel.app.core.network.model.tenant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AlneMexApiModel(
    val key: String? = null,
    val configuration: TenantConfigurationApiModel = TenantConfigurationApiModel(),
    val licence: TenantLicenceApiModel = TenantLicenceApiModel(),
)
