/*
 * Holds one page's number, size and sync status as a value type.
 */
package app.sync2

import net.cylerel.app.core.enums.SyncOperationStatus

data class SyncOperationPageDomainModel(val page: Int, val pageSize: Int, val status: SyncOperationStatus)
