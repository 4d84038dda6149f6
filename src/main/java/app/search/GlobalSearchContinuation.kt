/*
 * Turns the five raw search lists into typed result wrappers and bundles them into one
 * HomeSearchResultDomainModel. Each list is mapped on its own and keeps its input order, so output
 * list sizes match the input sizes. Users and sensors need per-item calls through the use case's
 * repository and API, groups go through the use case's mapper, and forms and monitors use
 * MonitorMapper directly.
 */
package app.search

import app.database.group.GroupSummaryQueryModel
import app.group.GroupSummaryMapper
import app.monitor.dao3.MonitorRecord
import app.sensor2.SensorSummaryQueryModel
import monitor.MonitorMapper
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * An empty input list yields an empty result list. The use case's member repository is called once
 * for each user, and its sensor API is called once for each sensor, in list order.
 */
suspend fun searchGlobal(
    useCase: GlobalSearchUseCase,

    users: List<UserSummaryDomainModel>,
    forms: List<MonitorRecord>,
    sensors: List<SensorSummaryQueryModel>,
    groups: List<GroupSummaryQueryModel>,
    monitors: List<MonitorRecord>
): HomeSearchResultDomainModel {

    // Forms and monitors are both MonitorRecords, so ids carry the type name: record 7 becomes
    // "GlobalWelleToMonitorSearchResult 7" here.
    val formResults = forms.map {
        GlobalWelleToMonitorSearchResult(
            id = "GlobalWelleToMonitorSearchResult ${it.monitorId}",
            monitor = MonitorMapper.toSummary(it)
        )
    }

    // Every user must be a UserSummary or the cast throws; group names are looked up by the user's
    // id.
    val userResults = users.map {
        GlobalUserSearchResult(
            id = "GlobalUserSearchResult ${it.userId}",
            user = it as UserSummary,
            userGroupNames = useCase.memberRepository.getGroupNames(it.userId)
        )
    }

    // Sensor ids are built from serverId, so sensor 3 becomes "GlobalSensorSearchResult 3".
    val sensorResults = sensors.map {
        GlobalSensorSearchResult(
            id = "GlobalSensorSearchResult ${it.serverId}",
            sensor = useCase.sensorTickApi.fetchItemSelection(it)
        )
    }

    // Groups are summarized by the use case's mapper instance, not by a static mapper like the one
    // used for monitors.
    val groupResults = groups.map {
        GlobalGroupSearchResult(
            id = "GlobalGroupSearchResult ${it.groupId}",
            group = useCase.groupSummaryMapper.toSummary(it)
        )
    }

    val monitorResults = monitors.map {
        GlobalMonitorSearchResult(
            id = "GlobalMonitorSearchResult ${it.monitorId}",
            monitor = MonitorMapper.toSummary(it)
        )
    }

    return HomeSearchResultDomainModel(
        formResults = formResults,
        userResults = userResults,
        sensorResults = sensorResults,
        groupResults = groupResults,
        monitorResults = monitorResults
    )

}
