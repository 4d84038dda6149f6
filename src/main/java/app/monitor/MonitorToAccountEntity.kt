package app.monitor

import net.cylerel.app.core.enums.CreationType

/**
 * Pairs one monitor with one account, tagged with its creation type.
 */
data class MonitorToAccountEntity(
    val monitorId: Long,
    val accountId: Long,
    val creationType: CreationType
)
