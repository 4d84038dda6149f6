package app.di2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.database.query.RecordDao
import app.tabroot.EmergencyAlertHolder
import incident.timeline.IncidentTimelineDomainModel
import incident.timeline.IncidentTimelineLoader
import kotlinx.coroutines.flow.map
import app.incident2.IncidentContent
import app.incident2.IncidentFormBuilderModel
import app.incident2.IncidentLocationBuilderModel
import app.incident2.IncidentTaggedBuilderModel
import app.incident2.IncidentUpdater
import app.incident3.IncidentDao
import app.oneshot.OneShot
import java.net.URLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.incidentsummary.domain.IncidentFormDomainModel

/**
 * The incident details (summary) screen's view model: the incident as the app keeps it (read from
 * the database's incident DAO, kept current), the selected tab, and every change the screen makes,
 * each written through the incident event writer (IncidentUpdater), which applies it to the local
 * incident and queues it for sync.
 */
class IncidentDetailsViewModel(
    private val args: NavigationArgs.IncidentArgs,
    private val incidentDao: IncidentDao,
    private val incidentUpdater: IncidentUpdater,
    private val recordDao: RecordDao,
    private val timelineLoader: IncidentTimelineLoader,
    /** The incident's categories. */
    private val categorySource: app.incident.dao.DalviRoQueries,
    /** The form reports the incident's forms are attached by, and their forms. */
    private val formReports: app.incident2.IncidentLocalStore,
    private val formDao: app.dynamicentity.data.FormDao,
) : ViewModel() {

    private val incidentUuid: String get() = args.incidentUuid

    private val state = MutableStateFlow(IncidentViewState(incidentUuid))
    val viewState: StateFlow<IncidentViewState> = state

    /**
     * The incident's timeline, newest first: every dated history entry with what it changed (its
     * comment, media, mentions, forms, location, categories, corrective action). An entry of the
     * app's current emergency alert shows as the alert.
     */
    val timeline: Flow<PagingData<IncidentTimelineDomainModel>> =
        Pager(PagingConfig(pageSize = 20)) { recordDao.pagingByKey(incidentUuid) }.flow
            .map { page -> page.filter { it.date != null }.map { entry(it) } }
            .cachedIn(viewModelScope)

    /** The entries of the timeline that carry a comment. */
    val comments: Flow<PagingData<IncidentTimelineDomainModel>> =
        timeline.map { page -> page.filter { it.commentUuid != null } }

    private suspend fun entry(query: app.database.query.TimelineQuery): IncidentTimelineDomainModel {
        val action = recordDao.findLatest(query.historyId).firstOrNull()
        val latest = incidentDao.getCorrectiveActions(incidentUuid)
        return timelineLoader.loadRestrictedTimeline(
            incidentUuid, query, null, query.date!!, action,
            action != null && action.uuid == latest?.uuid,
            EmergencyAlertHolder.current.value?.incidentUuid == incidentUuid,
        )
    }

    /** True once when the screen is to go back (the incident no longer exists). */
    private val backEvent = MutableLiveData<OneShot<Boolean>>()
    val oneShot: LiveData<OneShot<Boolean>> = backEvent

    init {
        viewModelScope.launch { readCategories() }
        viewModelScope.launch {
            incidentDao.observeIncident(incidentUuid).collect { incident ->
                if (incident == null) {
                    if (!state.value.isLoading) backEvent.postValue(OneShot(true))
                    state.update { it.copy(isLoading = false) }
                } else {
                    state.update {
                        it.copy(isLoading = false, name = incident.name, createdByUserId = incident.userId ?: 0, serverId = incident.serverId, priority = incident.priority, status = incident.status, source = incident.source)
                    }
                    val media = incidentDao.getSummaryContent(incidentUuid).reversed().filter { it.contentItemType == net.cylerel.app.core.enums.content.ContentItemType.ORIGINAL }
                    val locations = incidentDao.getIncidentLocations(incidentUuid)
                    val forms = incidentDao.getIncidentForms(incidentUuid).map { IncidentFormDomainModel(formReports.findFormReport(it.eventUuid)?.first ?: formReports.findFormId(it.monitorName, it.formName) ?: 0L, it.eventUuid, it.formName) }
                    state.update { it.copy(media = media, locations = locations, forms = forms) }
                }
            }
        }
    }

    private suspend fun readCategories() {
        val ids = categorySource.getCategoriesForIncident(incidentUuid).map { it.id }
        state.update { it.copy(categoryIds = ids) }
    }

    /**
     * The categories picked for the incident: those not on it are added, those left out are taken
     * off, each with its groups (tagged with the same action).
     */
    fun handleSelectedCategories(categoryIds: List<Long>) {
        viewModelScope.launch {
            val current = categorySource.getCategoriesForIncident(incidentUuid).map { it.id }
            val changes = (categoryIds - current.toSet()).map { it to IncidentAction.ADD } +
                (current - categoryIds.toSet()).map { it to IncidentAction.REMOVE }
            incidentUpdater.updateCategories(
                incidentUuid,
                ArrayList(changes.map { (id, action) -> app.incident2.DalviRoBuilderModel(id, action, categorySource.getGroupIdsForCategories(listOf(id))) }),
            )
            readCategories()
        }
    }

    /** A pending incident is approved: it is opened. */
    fun approveIncident() {
        viewModelScope.launch { incidentUpdater.openIncident(incidentUuid) }
    }

    /** A pending incident is denied: it is invalidated. */
    fun denyIncident() {
        viewModelScope.launch { incidentUpdater.invalidateIncident(incidentUuid) }
    }

    fun setTimelineSelected() = state.update { it.copy(selectedTab = IncidentDetailsTab.TIMELINE) }

    fun setAttachmentsSelected() = state.update { it.copy(selectedTab = IncidentDetailsTab.ATTACHMENTS) }

    fun setFormsSelected() = state.update { it.copy(selectedTab = IncidentDetailsTab.FORMS) }

    fun setCommentSelected() = state.update { it.copy(selectedTab = IncidentDetailsTab.COMMENTS) }

    /** The incident keeps its other forms. */
    fun removeForm(form: IncidentFormDomainModel) {
        val remaining = state.value.forms - form
        state.update { it.copy(forms = remaining) }
        viewModelScope.launch {
            incidentUpdater.updateForms(incidentUuid, remaining.map { IncidentFormBuilderModel(it.formId, it.fillId) })
        }
    }

    fun updateName(name: String) {
        viewModelScope.launch { incidentUpdater.updateName(incidentUuid, name) }
    }

    fun updatePriority(priority: IncidentPriority) {
        state.update { it.copy(priority = priority) }
        viewModelScope.launch { incidentUpdater.updatePriority(incidentUuid, priority) }
    }

    /** Hides a comment of the incident (its deleted flag set). */
    fun hideComment(commentUuid: String) {
        state.update { it.copy(hiddenComments = it.hiddenComments + commentUuid) }
        viewModelScope.launch { incidentUpdater.deleteComment(incidentUuid, commentUuid, true) }
    }

    fun unhideComment(commentUuid: String) {
        state.update { it.copy(hiddenComments = it.hiddenComments - commentUuid) }
        viewModelScope.launch { incidentUpdater.deleteComment(incidentUuid, commentUuid, false) }
    }

    /** Shows a comment in its translation, or back in its original. */
    fun toggleTranslation(commentUuid: String) = state.update {
        val shown = it.translatedComments
        it.copy(translatedComments = if (commentUuid in shown) shown - commentUuid else shown + commentUuid)
    }

    /** The photos and videos the camera took are added to the incident. */
    fun handleCameraResults(results: List<NavigationArgs.IncidentCameraResultItem>) {
        if (results.isEmpty()) return
        val contents = results.map {
            IncidentContent(
                uuid = null,
                mimeType = URLConnection.guessContentTypeFromName(it.filePath),
                filePath = it.filePath,
                beforeUuid = null,
                starred = false,
                capturedDate = it.capturedDate,
                contentCapturedType = it.capturedType,
                action = IncidentAction.ADD,
                hasPop = it.hasPOP == true,
            )
        }
        viewModelScope.launch { incidentUpdater.updateMedia(incidentUuid, contents) }
    }

    /** The pin picked on the map becomes the incident's location. */
    fun handleSelectedLocation(latitude: Double, longitude: Double, mapFloorId: Long?) {
        viewModelScope.launch {
            incidentUpdater.updateLocation(
                incidentUuid,
                arrayListOf(IncidentLocationBuilderModel(latitude, longitude, mapFloorId, null, IncidentAction.ADD)),
            )
        }
    }

    /** The forms picked (their fill ids) are attached to the incident, each with its form's id and name, and each once. */
    fun handleSelectedForms(fillIds: List<String>) {
        viewModelScope.launch {
            val added = fillIds.map { fillId ->
                val formId = formReports.findFormReport(fillId)?.first ?: 0L
                IncidentFormDomainModel(formId = formId, fillId = fillId, formName = formDao.getFormName(formId))
            }
            val forms = (state.value.forms + added).distinctBy { it.fillId }
            state.update { it.copy(forms = forms) }
            incidentUpdater.updateForms(incidentUuid, forms.map { IncidentFormBuilderModel(it.formId, it.fillId) })
        }
    }

    /** The users and groups added to or removed from the incident's mentions. */
    fun handleMentionResults(results: List<NavigationArgs.MelnoZoResultItem>) {
        if (results.isEmpty()) return
        viewModelScope.launch {
            incidentUpdater.updateTags(
                incidentUuid,
                ArrayList(results.map { IncidentTaggedBuilderModel(it.groupId, it.userId, it.incidentAction) }),
            )
        }
    }
}
