/*
 * Groups a paged sync's overall status and totalSize with its pages and a hasNextPage flag.
 */
package app.sync2

import net.cylerel.app.core.enums.SyncOperationStatus

data class SyncOperationPagedDomainModel(val identifier: String, val status: SyncOperationStatus, val totalSize: Int, val pages: ArrayList<SyncOperationPageDomainModel>, val hasNextPage: Boolean)
