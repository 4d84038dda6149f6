package app.feed3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.feed2.HomeFeedQueryModel
import app.feed2.PagedCountSource
import app.home.feed.FeedItem
import app.home.feed.HomeFeedFormModel
import app.home.feed.HomeFeedSensorModel
import app.home.feed.IncidentsToReviewDomainModel
import app.prefs.AppPreferences
import task.NextEndingTask
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import org.joda.time.DateTime
import app.sensor2.SensorDao
import app.user2.UserUseCase2
import devices.DeviceIssue
import devices.DeviceIssueRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Date
import net.cylerel.app.core.enums.HomeFeedType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.database.query.RecordDao
import app.database.query.TimelineFormQuery
import app.incident3.IncidentDao
import net.cylerel.app.core.enums.content.ContentItemType

/**
 * The home screen's feed tab: the home feed (incidents, forms and sensor scans of the local store,
 * newest first), paged from the home feed DAO; refreshTimestamp is when the feed was last asked to
 * load again (each resume and pull to refresh), which the tab follows. A form report or sensor scan
 * is shown as a task row (taskItem), an incident with its entry's media and form reports
 * (incidentAttachments); the device issues, when there are any, as the first row.
 * Above the feed (viewState, HomeFeedViewState): the open tasks and how many reached their goal,
 * the next task to end, and the incidents others opened, closed or updated since they were last
 * marked reviewed (the start of the day until then).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class IncidentFeedViewModel(
    private val feedDao: PagedCountSource,
    private val userRepository: UserUseCase2,
    private val sensorDao: SensorDao,
    deviceIssueRepository: DeviceIssueRepository,
    private val preferences: AppPreferences,
    private val recordDao: RecordDao,
    private val incidentDao: IncidentDao,
) : ViewModel() {

    /** The device settings that keep the app from working (the feed's first row while there are any). */
    val deviceIssues: StateFlow<List<DeviceIssue>> = deviceIssueRepository.observeIssues().map { it.issues }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    /** The paged feed, built the first time the tab asks for it and kept for the view model's life. */
    val stateLazy: Lazy<Flow<PagingData<HomeFeedQueryModel>>> = lazy {
        Pager(PagingConfig(pageSize = 20)) { feedDao.pagingSource() }.flow.cachedIn(viewModelScope)
    }

    /** Since when the incidents to review are counted. */
    private val reviewedSince = MutableStateFlow(DateTime().withTimeAtStartOfDay().millis)

    private val incidentsToReview: Flow<IncidentsToReviewDomainModel> = reviewedSince.flatMapLatest { since ->
        val userId = preferences.getCurrentUserId()
        combine(feedDao.countBetween(since, userId), feedDao.countOverlapping(since, userId), feedDao.countInRange(since, userId)) {
            open, closed, updated -> IncidentsToReviewDomainModel(open, closed, updated)
        }
    }

    val viewState: StateFlow<HomeFeedViewState> = combine(
        feedDao.pendingCount(), feedDao.totalCount(), feedDao.items(), incidentsToReview, deviceIssues,
    ) { open, reachedKpi, next, incidents, issues ->
        HomeFeedViewState(
            numOpenTasks = open,
            numOpenTasksReachKpi = reachedKpi,
            nextEndingTask = next?.let {
                NextEndingTask(it.monitorName, it.progress, it.endDate, it.monitorId, it.periodId, it.activityType, it.monitorStrategy)
            },
            openIncidents = incidents.openIncidents,
            closedIncidents = incidents.closedIncidents,
            updatedIncidents = incidents.updatedIncidents,
            deviceIssues = issues,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeFeedViewState())

    /** Since when the incidents to review are counted (the row's summary). */
    val incidentsReviewedAt: StateFlow<Long> = reviewedSince

    /** The incidents to review were seen: counted from now on. */
    fun markIncidentsReviewed() {
        reviewedSince.value = System.currentTimeMillis()
    }

    private val _refreshTimestamp = MutableStateFlow(0L)
    val refreshTimestamp: StateFlow<Long> = _refreshTimestamp


    fun onPullRefresh() {
        _refreshTimestamp.value = System.currentTimeMillis()
    }

    /**
     * The task row of a form report or sensor scan (HomeFeedTaskItem's models): who did it, the
     * form's name or the monitor's, the monitor's location and the sensor's name; null for an
     * incident.
     */
    suspend fun taskItem(row: HomeFeedQueryModel): FeedItem? {
        if (row.feedType != HomeFeedType.FORM && row.feedType != HomeFeedType.SENSOR_SCAN) return null
        val user = userRepository.getUser(row.userId, false, false)
        val sensor: String? = row.sensorId?.let { sensorDao.getSensorById(it) }
        val monitorId = row.monitorId ?: 0L
        val periodId = row.periodId ?: 0L
        val date = row.date ?: Date()
        return if (row.feedType == HomeFeedType.FORM) {
            HomeFeedFormModel(
                "HomeFeedFormModel ${row.id}", date, user, monitorId, periodId, row.formName ?: "",
                row.monitorLocation ?: "", row.monitorName, row.monitorStrategy, sensor,
            )
        } else {
            HomeFeedSensorModel(
                "HomeFeedSensorModel ${row.id}", date, user, monitorId, periodId, row.monitorName ?: "",
                row.monitorLocation ?: "", sensor,
            )
        }
    }

    /**
     * What an incident row's entry holds, as the first commit's feed reads it (HomeFeedContinuation):
     * up to three of its photos or videos that have an original (the preview's URL, else the original's), each with
     * its place among the incident's media as the gallery shows them (oldest first), and its form reports.
     */
    suspend fun incidentAttachments(row: HomeFeedQueryModel): IncidentAttachments {
        val uuid = row.incidentUuid ?: return IncidentAttachments(emptyList(), emptyList())
        val gallery = incidentDao.getSummaryContent(uuid).reversed().filter { it.contentItemType == ContentItemType.ORIGINAL }.map { it.url }
        val media = recordDao.getById(row.id).groupBy { it.historyContentUuid }.values.mapNotNull { items ->
            val original = items.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL } ?: return@mapNotNull null
            val preview = items.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }
            (preview ?: original).url?.let { url -> url to gallery.indexOf(original.url ?: url).coerceAtLeast(0) }
        }.take(3)
        return IncidentAttachments(media, recordDao.hasId(row.id))
    }
}

/** An incident row's media (URL shown, position in the incident's gallery) and form reports. */
data class IncidentAttachments(val media: List<Pair<String, Int>>, val forms: List<TimelineFormQuery>)
