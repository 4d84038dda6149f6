package app.sync2

import net.cylerel.app.core.enums.SyncOperationStatus

/**
 * A paged sync operation as its observers see it (SyncOperationController.observePagedSyncOperation):
 * its identifier, the server's total of items (from the last successful page), whether pages
 * remain, the status of its latest page, and each page queued so far.
 */
data class SyncOperationPagedModel(
    val id: String,
    val totalSize: Int,
    val hasMorePages: Boolean,
    val status: SyncOperationStatus,
    val pages: List<SyncOperationPageModel>,
)

/** One page row of a sync operation: its number, its size and its status. */
data class SyncOperationPageModel(
    val page: Int,
    val pageSize: Int,
    val status: SyncOperationStatus,
)
