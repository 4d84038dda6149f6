/*
 * Pairs the search's reported total item count with whether the sync succeeded.
 */
package app.sync.unscheduled

import net.cylerel.app.core.enums.SyncOperationStatus

data class WelleToActivitySearchSyncResult(
    val totalSize: Int,
    val status: SyncOperationStatus
)
