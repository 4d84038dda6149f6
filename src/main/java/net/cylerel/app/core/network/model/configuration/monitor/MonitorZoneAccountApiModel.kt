package net.cylerel.app.core.network.model.configuration.monitor

import com.squareup.moshi.JsonClass

/**
 * Represents a monitor zone account in the configuration.
 *
 * @property id The identifier of the monitor zone account
 * @property name The name of the monitor zone account
 */
@JsonClass(generateAdapter = true)
data class MonitorZoneAccountApiModel(
    val id: Long? = null,
    val name: String? = null,
)
