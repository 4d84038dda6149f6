/*
 * Carries a search sync's total count from the server and its outcome status.
 */
package app.incident

import net.cylerel.app.core.enums.SyncOperationStatus

data class IncidentSearchSyncResult(val totalSize: Int, val status: SyncOperationStatus)
