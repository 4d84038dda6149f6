/*
 * Queues, observes, advances, retries and cancels sync operations stored as rows per identifier in
 * SyncOperationDao. Each queue method reads the stored row for an identifier. It then either
 * leaves that row alone, or calls deleteActivities and inserts one new row.
 * queueNextPageSyncOperation and retryPageSyncOperation act only on the last row returned for an
 * identifier. The observe methods map the DAO's flow of rows into models and emit null while the
 * list is empty.
 */
package app.sync2

import app.sync.dao.SyncOperationDao
import app.sync.dao.SyncOperationEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.cylerel.app.core.enums.SyncOperationStatus
import java.util.Date

class SyncOperationController(
    private val repository: SyncOperationDao
) {

    /**
     * Emits only the status of the first row in each list, or null when the list is empty.
     */
    fun observeSyncOperation(identifier: String): Flow<SyncOperationDomainModel?> {
        return repository.observeActivities(identifier)
            .map { activities ->
                val scheduleActivity = activities.firstOrNull()

                scheduleActivity?.let {
                    SyncOperationDomainModel (
                        status = scheduleActivity.status
                    )
                }
            }
    }

    /**
     * Takes the id from the first row, the status and the more-pages test from the last row, and
     * the total from the last SUCCESS row.
     */
    fun observePagedSyncOperation(identifier: String): Flow<SyncOperationPagedModel?> {
        return repository.observeActivities(identifier)
            .map { activities ->
                val scheduleActivity = activities.firstOrNull()

                scheduleActivity?.let {
                    /**
                     * Total size reported by the last successful page
                     */
                    val lastKnownSize = activities
                        .findLast { it.status == SyncOperationStatus.SUCCESS }
                        ?.totalSize
                        ?: 0

                    val currentActivity = activities.lastOrNull()
                    // For example, pageSize 20 at page 3 with a total of 75 gives 60 < 75, so this
                    // is true; at page 4, 80 < 75 is false. With no SUCCESS row the total is 0.
                    val hasMorePages = currentActivity == null || (currentActivity.pageSize * currentActivity.page) < lastKnownSize

                    SyncOperationPagedModel(
                        id = it.identifier,
                        totalSize = lastKnownSize,
                        hasMorePages = hasMorePages,
                        status = currentActivity?.status ?: it.status,
                        pages = activities.map { item ->
                            SyncOperationPageModel(
                                page = item.page,
                                pageSize = item.pageSize,
                                status = item.status
                            )
                        }
                    )
                }
            }
    }

    /**
     * With the defaults this queues a PENDING, unpaged row with page, pageSize and totalSize 0,
     * and auto retry with no practical limit.
     */
    suspend fun queueSyncOperation(
        identifier: String,
        paramsId: String,
        deleteActivitiesOnRecordChange: Boolean = false,
        syncAllPages: Boolean = false,
        enableAutoRetry: Boolean = true,
        status: SyncOperationStatus = SyncOperationStatus.PENDING,
        maxAutoRetryCount: Int = Int.MAX_VALUE,
        initialSync: Boolean = false,
        deleteOnFailure: Boolean = false,
        deleteOnSuccess: Boolean = false
    ) = coroutineScope {
        val activity = repository.getActivityStatus(identifier)
        // This is false when there is no stored row or its params are null, so a row without
        // params counts as unchanged.
        val activityParamsChanged = activity?.params?.let { it != paramsId } ?: false

        // An existing operation with the same params is kept unless a reset is requested
        if (activity != null && !activityParamsChanged && !deleteActivitiesOnRecordChange) {
            // Nothing is written here, so the stored row keeps whatever status it has.
            return@coroutineScope
        }

        /**
         * Delete on request if existing
         */
        repository.deleteActivities(identifier)

        /**
         * Queue a fresh pending operation
         */
        val entity = SyncOperationEntity(
            identifier = identifier,
            pageSize = 0,
            page = 0,
            totalSize = 0,
            params = paramsId,
            status = status,
            enableAutoRetry = enableAutoRetry,
            maxAutoRetryCount = maxAutoRetryCount,
            syncAllPages = syncAllPages,
            lastSyncedAt = Date(),
            initialSync = initialSync,
            deleteOnFailure = deleteOnFailure,
            deleteOnSuccess = deleteOnSuccess
        )

        repository.insertActivity(entity)
    }

    /**
     * This follows the same keep-or-replace rule as queueSyncOperation. The new row starts at the
     * given page and pageSize and is always PENDING. Fields not passed here, such as totalSize,
     * take the entity's defaults.
     */
    suspend fun queuePagedSyncOperation(
        identifier: String,
        page: Int,
        pageSize: Int,
        paramsId: String,
        deleteActivitiesOnRecordChange: Boolean = false,
        enableAutoRetry: Boolean = true,
        maxAutoRetryCount: Int = Int.MAX_VALUE,
        syncAllPages: Boolean = false
    ) = coroutineScope {
        val activity = repository.getActivityStatus(identifier)
        val activityParamsChanged = activity?.params?.let { it != paramsId } ?: false

        // An existing operation with the same params is kept unless a reset is requested
        if (activity != null && !activityParamsChanged && !deleteActivitiesOnRecordChange) {
            return@coroutineScope
        }

        /**
         * Delete on request if existing
         */
        repository.deleteActivities(identifier)

        /**
         * Queue a fresh pending operation
         */
        val entity = SyncOperationEntity(
            identifier = identifier,
            page = page,
            params = paramsId,
            pageSize = pageSize,
            status = SyncOperationStatus.PENDING,
            enableAutoRetry = enableAutoRetry,
            maxAutoRetryCount = maxAutoRetryCount,
            syncAllPages = syncAllPages
        )

        repository.insertActivity(entity)
    }

    /**
     * The queueing under the names the on-site feed uses (app/cymevan/domain/CymeVanSynchronizer):
     * saveToDatabase is the operation's identifier, params its params, forceRefresh queues it again
     * even with unchanged params, sync asks for all its pages; callback, when given, runs once it
     * is queued.
     */
    suspend fun queueSyncOperation(
        saveToDatabase: String,
        params: String,
        forceRefresh: Boolean,
        sync: Boolean,
        callback: (() -> Unit)?,
    ) {
        // Status, enableAutoRetry and the other flags keep the defaults of the full overload.
        queueSyncOperation(identifier = saveToDatabase, paramsId = params, deleteActivitiesOnRecordChange = forceRefresh, syncAllPages = sync)
        // The callback runs even when an unchanged row was kept and nothing was written.
        callback?.invoke()
    }

    /** As above, paged: reset (the first page) queues it again like forceRefresh. */
    suspend fun queuePagedSyncOperation(
        saveToDatabase: String,
        page: Int,
        pageSize: Int,
        params: String,
        forceRefresh: Boolean,
        reset: Boolean,
    ) = queuePagedSyncOperation(
        identifier = saveToDatabase, page = page, pageSize = pageSize, paramsId = params,
        deleteActivitiesOnRecordChange = forceRefresh || reset,
    )

    /**
     * This acts only on the last row from deleteActivitiesById. If that row is SUCCESS and
     * pageSize times page is below totalSize, a PENDING row for page + 1 is inserted, copying the
     * last row's settings.
     */
    suspend fun queueNextPageSyncOperation(identifier: String) = coroutineScope {
        val currentActivity = repository.deleteActivitiesById(identifier)
            .lastOrNull()

        if (currentActivity != null && currentActivity.status == SyncOperationStatus.SUCCESS) {
            // For example, pageSize 20, page 2 and totalSize 50 give 40 < 50, so page 3 is queued.
            // At page 3, 60 < 50 is false.
            val hasMoreData = currentActivity.pageSize * currentActivity.page < currentActivity.totalSize

            if (!hasMoreData) {
                return@coroutineScope
            }

            /**
             * Queue the following page with the settings of the current one
             */
            val entity = SyncOperationEntity(
                identifier = identifier,
                page = currentActivity.page + 1,
                params = currentActivity.params,
                totalSize = currentActivity.totalSize,
                pageSize = currentActivity.pageSize,
                status = SyncOperationStatus.PENDING,
                priority = currentActivity.priority,
                enableAutoRetry = currentActivity.enableAutoRetry,
                manual = currentActivity.manual,
                maxAutoRetryCount = currentActivity.maxAutoRetryCount,
                syncAllPages = currentActivity.syncAllPages,
                lastSyncedAt = Date(),
                initialSync = currentActivity.initialSync,
                deleteOnFailure = currentActivity.deleteOnFailure,
                deleteOnSuccess = currentActivity.deleteOnSuccess
            )

            repository.insertActivity(entity)
        }
    }

    /**
     * Only a last row in FAILURE status is changed: its page is set back to PENDING in place, and
     * no new row is added.
     */
    suspend fun retryPageSyncOperation(identifier: String) = coroutineScope {
        val currentActivity = repository.deleteActivitiesById(identifier)
            .lastOrNull()

        if (currentActivity != null && currentActivity.status == SyncOperationStatus.FAILURE) {
            repository.updateActivityStatus(
                identifier,
                currentActivity.page,
                SyncOperationStatus.PENDING
            )
        }
    }

    /**
     * This is the same call the queue methods make before inserting, and it makes no status check.
     */
    suspend fun cancelSyncOperations(identifier: String) {
        repository.deleteActivities(identifier)
    }
}
