/*
 * Pairs a sync status with the server's total result count, which is zero on failure.
 */
package app.sync.period

import net.cylerel.app.core.enums.SyncOperationStatus

data class PeriodSearchSyncResult(val totalSize: Int, val status: SyncOperationStatus) {
}
