package net.cylerel.app.core.network.model.tenant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TenantsResponseApiModel(
    val possibleTenants: List<String> = emptyList(),
    val availableTenants: List<AvailableTenantResponseApiModel> = emptyList(),
) {
    // Falls back to building entries from the possible tenant keys when none are listed as available
    val availableTenantsList: List<AvailableTenantResponseApiModel>
        get() = availableTenants.ifEmpty {
            // Possible tenants carry only a key, so it doubles as the name; if both lists are
            // empty, the result is empty.
            possibleTenants.map { AvailableTenantResponseApiModel(name = it, key = it) }
        }
}
