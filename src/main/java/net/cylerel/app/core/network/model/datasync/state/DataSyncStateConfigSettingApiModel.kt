/*
 * Holds a data sync configuration setting read from JSON, with a default for every property so
 * that absent keys still produce a full object.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ConfigEntityType

@JsonClass(generateAdapter = true)
data class DataSyncStateConfigSettingApiModel(
    val hoursToSync: Int = 0,
    val disable: Boolean = false,
    val syncInactive: Boolean = true,
    val enableDividedSync: Boolean = false,
    val allowedTypes: List<ConfigEntityType> = listOf()
)
