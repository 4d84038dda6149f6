/*
 * Maps a paged query row to an OnSiteProgressDomainModel. The statuses and the date pass straight
 * through, while the sensor, the user and the zone account name each come from a repository call,
 * made in argument order.
 */
package app.onsite

import app.monitor.dao4.OnSiteProgressQueryModel

class ProgressFetcher(private val useCase: OnSiteDependencies) {
    suspend operator fun invoke(query: OnSiteProgressQueryModel): OnSiteProgressDomainModel {
        // A null userId or zoneAccountId is sent to its repository as 0.
        return OnSiteProgressDomainModel(
            historyEntryStatus = query.historyEntryStatus,
            entryStatus = query.entryStatus,
            sensor = useCase.sensorSyncRepository.fetchSensorTick(query.sensorId),
            user = useCase.userRepository.getUser(
                userId = query.userId ?: 0, forceRefresh = false, allowCacheOnFailure = false
            ),
            date = query.date,
            zoneAccountName = useCase.welleToSyncRepository.searchForms(
                query.zoneAccountId ?: 0
            )
        )
    }
}
