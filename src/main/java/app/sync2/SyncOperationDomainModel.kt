/*
 * Carries just an operation's status, taken from a stored row.
 */
package app.sync2

import net.cylerel.app.core.enums.SyncOperationStatus

data class SyncOperationDomainModel(
    val status: SyncOperationStatus
)
