/*
 * Turns one paged query row into an OnSiteProgressDomainModel, copying the status and date fields
 * directly and resolving the sensor, the user and the zone account name through three repositories
 * from OnSiteDependencies.
 */
package app.onsite

import app.monitor.dao4.OnSiteProgressQueryModel

class AttendanceFetcher(private val useCase: OnSiteDependencies) {
    suspend operator fun invoke(query: OnSiteProgressQueryModel): OnSiteProgressDomainModel {
        // A null userId or zoneAccountId is passed to its repository as 0.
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
