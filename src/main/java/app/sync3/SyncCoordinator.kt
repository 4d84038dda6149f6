/*
 * Empties local storage and fills it again from remote feeds. clearDatabase runs three grouped
 * clearing methods and then resets sync state and preferences. The perform methods run
 * activity-period fetches (through BelnoRixUseCase and CymeVanSynchronizer) and incident-feed
 * fetches concurrently inside coroutineScope. They wait for all of them, then run the same fetches
 * again one after another through the update methods. The class keeps no state beyond its four
 * constructor dependencies, so callers decide when and in what order each method runs.
 */
package app.sync3

import app.database.incident.AppDatabase2
import app.incident.feed.IncidentDao
import app.cymevan.domain.CymeVanSynchronizer
import app.belnorix.BelnoRixUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.incident.IncidentStatus
import timber.log.Timber

/**
 * Clears local tables and refreshes the task, on-site and incident feeds.
 */
class SyncCoordinator(
    private val database: AppDatabase2,
    private val incidentDao: IncidentDao,
    private val belnoRixUseCase: BelnoRixUseCase,
    private val synchronizer: CymeVanSynchronizer,
) {

    /**
     * Runs the steps strictly in sequence: entity tables, then invalidation records, then feed and
     * message tables, then sync state and preferences; an exception from any step means the later
     * steps are not reached.
     */
    suspend fun clearDatabase() {
        Timber.i("clearDatabase started")
        syncAllTables()
        syncDatabase()
        syncPrimaryTables()
        database.clearSyncState()
        database.clearPreferences()
        Timber.i("clearDatabase ended")
    }

    /**
     * Only clears invalidation records for six entity kinds; nothing is fetched or written back.
     */
    suspend fun syncDatabase() {
        database.clearIncidentInvalidations()
        database.clearActivityInvalidations()
        database.clearTaskInvalidations()
        database.clearSiteInvalidations()
        database.clearUserInvalidations()
        database.clearStreamInvalidations()
    }

    /**
     * Clears the reference tables (users through forms) first, then incidents and activities with
     * their comments, attachments and periods, one awaited call at a time.
     */
    suspend fun syncAllTables() {
        database.clearUsers()
        database.clearSites()
        database.clearZones()
        database.clearCheckpoints()
        database.clearCategories()
        database.clearTags()
        database.clearContacts()
        database.clearDevices()
        database.clearForms()

        database.clearIncidents()
        database.clearIncidentComments()
        database.clearIncidentAttachments()
        database.clearActivities()
        database.clearActivityComments()
        database.clearActivityAttachments()
        database.clearActivityPeriods()
        database.clearMonitorPeriods()
    }

    /**
     * Clears the incident feed, the BelnoRix and CymeVan tables, notifications and messages;
     * nothing is fetched.
     */
    suspend fun syncPrimaryTables() {
        database.clearIncidentFeed()
        database.clearBelnoRix()
        database.clearCymeVan()
        database.clearNotifications()
        database.clearMessages()

    }


    suspend fun performFullActivitySync() {
        Timber.i("performFullActivitySync started")

        // coroutineScope returns only after all four launched children finish; if one throws, the
        // others are cancelled and the exception propagates, so updateActivityPeriodStatuses runs
        // only when every concurrent fetch succeeded.
        coroutineScope {
            launch {
                belnoRixUseCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.RUNNING, 100, true)
            }

            launch {
                belnoRixUseCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.COMPLETE, 20, true)
            }

            launch {
                synchronizer.syncCymeVan(MonitorActivityPeriodStatus.RUNNING, 1, 100, true)
            }

            launch {
                synchronizer.syncCymeVan(MonitorActivityPeriodStatus.COMPLETE, 1, 20, true)
            }
        }

        // Repeats the same four calls sequentially after the concurrent round has completed.
        updateActivityPeriodStatuses()

        Timber.i("performFullActivitySync ended")
    }

    suspend fun performFullIncidentSync() {
        Timber.i("performFullIncidentSync started")

        // Requests one feed per IncidentStatus, each sorted by LAST_UPDATED with true,
        // concurrently and awaited together under the same cancellation rule as the activity sync.
        coroutineScope {
            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.OPENED, IncidentFeedSortType.LAST_UPDATED, true)
            }

            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.CLOSED, IncidentFeedSortType.LAST_UPDATED, true)
            }

            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.PENDING, IncidentFeedSortType.LAST_UPDATED, true)
            }

            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.INVALIDATED, IncidentFeedSortType.LAST_UPDATED, true)
            }
        }

        // Fetches the same four feeds again, one at a time, in the order OPENED, CLOSED, PENDING,
        // INVALIDATED.
        updateIncidentStatuses()

        Timber.i("performFullIncidentSync ended")
    }

    suspend fun performFullSync() {
        Timber.i("performFullSync started")

        // Puts all eight fetches from the two single-area syncs into one scope, so activity and
        // incident requests overlap, and a failure in any of the eight cancels the other seven.
        coroutineScope {
            launch {
                belnoRixUseCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.RUNNING, 100, true)
            }

            launch {
                belnoRixUseCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.COMPLETE, 20, true)
            }

            launch {
                synchronizer.syncCymeVan(MonitorActivityPeriodStatus.RUNNING, 1, 100, true)
            }

            launch {
                synchronizer.syncCymeVan(MonitorActivityPeriodStatus.COMPLETE, 1, 20, true)
            }

            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.OPENED, IncidentFeedSortType.LAST_UPDATED, true)
            }

            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.CLOSED, IncidentFeedSortType.LAST_UPDATED, true)
            }

            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.PENDING, IncidentFeedSortType.LAST_UPDATED, true)
            }

            launch {
                incidentDao.fetchIncidentFeed(IncidentStatus.INVALIDATED, IncidentFeedSortType.LAST_UPDATED, true)
            }
        }

        // The sequential passes run activity first and incidents second; each call waits for the
        // one before it.
        updateActivityPeriodStatuses()
        updateIncidentStatuses()

        Timber.i("performFullSync ended")
    }

    /**
     * RUNNING is always requested with 100 and COMPLETE with 20, and the synchronizer also
     * receives 1; each call finishes before the next begins.
     */
    suspend fun updateActivityPeriodStatuses() {
        belnoRixUseCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.RUNNING, 100, true)
        belnoRixUseCase.fetchBelnoRixPage(MonitorActivityPeriodStatus.COMPLETE, 20, true)
        synchronizer.syncCymeVan(MonitorActivityPeriodStatus.RUNNING, 1, 100, true)
        synchronizer.syncCymeVan(MonitorActivityPeriodStatus.COMPLETE, 1, 20, true)
    }

    /**
     * Because each fetch is awaited in turn, an exception for an earlier status skips the statuses
     * after it.
     */
    suspend fun updateIncidentStatuses() {
        incidentDao.fetchIncidentFeed(IncidentStatus.OPENED, IncidentFeedSortType.LAST_UPDATED, true)
        incidentDao.fetchIncidentFeed(IncidentStatus.CLOSED, IncidentFeedSortType.LAST_UPDATED, true)
        incidentDao.fetchIncidentFeed(IncidentStatus.PENDING, IncidentFeedSortType.LAST_UPDATED, true)
        incidentDao.fetchIncidentFeed(IncidentStatus.INVALIDATED, IncidentFeedSortType.LAST_UPDATED, true)
    }
}
