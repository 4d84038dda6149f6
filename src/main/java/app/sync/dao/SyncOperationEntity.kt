package app.sync.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.SyncOperationStatus
import java.util.Date

/**
 * IDENTIFIER is the only primary key, so each identifier holds one row; page is not part of the
 * key. The defaultValue entries are SQL defaults (0 = false, 1 = true). They apply only to rows
 * written without these columns, giving deleteOnSuccess false, deleteOnFailure true and canBatch
 * false.
 */
@Entity(tableName = "SYNC_OPERATIONS")
data class SyncOperationEntity(
    @PrimaryKey @ColumnInfo(name = "IDENTIFIER") val identifier: String,
    @ColumnInfo(name = "PAGE") val page: Int,
    @ColumnInfo(name = "PARAMS") val params: String?,
    @ColumnInfo(name = "PAGE_SIZE") val pageSize: Int, /// The number of items per page.
    @ColumnInfo(name = "TOTAL_SIZE") val totalSize: Int, /// The total number of items.
    @ColumnInfo(name = "STATUS") val status: SyncOperationStatus,
    @ColumnInfo(name = "PRIORITY") val priority: Int,
    @ColumnInfo(name = "ACTIVE") val active: Boolean,

    @ColumnInfo(name = "CREATED_DATE") val createdDate: Date,

    @ColumnInfo(name = "SYNCALL_PAGES") val syncAllPages: Boolean, /// Whether all the pages for the params are synced. If false then only this page is synced.

    @ColumnInfo(name = "LAST_SYNC_DATE") val lastSyncDate: Date?,

    @ColumnInfo(name = "ENABLE_AUTO_RETRY") val enableAutoRetry: Boolean,

    /// Number of times auto retry has been attempted.
    @ColumnInfo(name = "AUTO_RETRY_COUNT") val autoRetryCount: Int,

    @ColumnInfo(name = "MAX_AUTO_RETRY_COUNT") val maxAutoRetryCount: Int,

    @ColumnInfo(name = "DELETE_ON_SUCCESS", defaultValue = "0") val deleteOnSuccess: Boolean, /// Whether the sync items are deleted on a successful sync.
    @ColumnInfo(name = "DELETE_ON_FAILURE", defaultValue = "1") val deleteOnFailure: Boolean, /// Whether the sync items are deleted on a failed sync.

    @ColumnInfo(name = "CAN_BATCH", defaultValue = "0") val canBatch: Boolean, /// Whether the sync items of this operation are synced as a batch instead of one by one.
) {
    /**
     * The queueing calls of SyncOperationController: a new row of the operation, pending unless
     * said, active, created now. manual and initialSync have no column: the table keeps neither.
     */
    constructor(
        identifier: String,
        page: Int,
        params: String?,
        pageSize: Int,
        totalSize: Int = 0,
        status: SyncOperationStatus = SyncOperationStatus.PENDING,
        priority: Int = 0,
        enableAutoRetry: Boolean = true,
        manual: Boolean = false,
        maxAutoRetryCount: Int = Int.MAX_VALUE,
        syncAllPages: Boolean = false,
        lastSyncedAt: Date? = null,
        initialSync: Boolean = false,
        deleteOnFailure: Boolean = false,
        deleteOnSuccess: Boolean = false,
    ) : this(
        identifier, page, params, pageSize, totalSize, status, priority, true, Date(), syncAllPages,
        lastSyncedAt, enableAutoRetry, 0, maxAutoRetryCount, deleteOnSuccess, deleteOnFailure, false
    )

    /** Not kept by the table (see the queueing constructor). */
    val manual: Boolean get() = false

    /** Not kept by the table (see the queueing constructor). */
    val initialSync: Boolean get() = false
}
