/*
 * Lists next-run states, and Moshi maps them by constant name, not by their private id.
 */
package net.cylerel.app.core.enums.configuration.monitor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MonitorNextRunStatus(private val id: Int) {
    NONE(-1),
    ONGOING(0),
    SCHEDULED(1),
    PAUSED(2),
    NEVER(3)
}
