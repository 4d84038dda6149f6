/*
 * Links a monitor to an account and records the link's CreationType.
 */
package app.monitor

import net.cylerel.app.core.enums.CreationType

data class MonitorToAccountEntity(
    @JvmField
    val monitorId: Long,
    @JvmField
    val accountId: Long,
    @JvmField
    val creationType: CreationType
)
