/*
 * Holds the state of one form page and drives its loading, editing, saving and completion.
 * loadFormPage fetches the page and takes one of two paths. If the page is not active, it becomes
 * editable, with sensor scans and progress streamed in. If it is active, it is filled from its
 * stored widget values, and saving and completing are refused. Every edit goes through
 * updateWidget, which rebuilds the page in _state and fires _refreshEvent; a debounced collector
 * in init then calls saveFormPageValues. completeFormPage checks required widgets, submits the
 * page and stores it, and signals the screen. Loads wait for a running completion, and saves are
 * skipped while one runs.
 */
package app.contentlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.translation.TranslationManager
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.form.FormRepository
import app.form.FormValueStore
import app.form.FormWidgetOption
import app.form.ProgressCalculator
import app.form.ReportSubmitter
import app.form.withMediaUuids
import app.form.ScanRepository
import app.form.WidgetRepository
import app.oneshot.OneShot
import app.prefs.AppPreferences
import app.dynamicentity.domain.DynamicEntityUseCase
import app.zenrevo.SessionManager
import app.user2.UserUseCase2
import analytics.NetworkMonitor
import media.LocalMediaRepository
import net.cylerel.app.core.enums.WidgetStatus
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.navigation.NavigationArgs
import sensor.upload.SensorSyncRepository
import timber.log.Timber
import app.form.copy
import app.form.FormSectionState
import app.core.translation.TranslatedStringModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import app.form.state.PageDomainModel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Saves and completion run in the injected scope rather than viewModelScope, so onCleared cancels
 * neither of them.
 */
class FormPageViewModel(
    args: NavigationArgs.FormPageArgs,
    private val formRepository: FormRepository,
    private val scanRepository: ScanRepository,
    private val progressCalculator: ProgressCalculator,
    private val reportSubmitter: ReportSubmitter,
    private val formValueStore: FormValueStore,
    private val userRepository: UserUseCase2,
    private val widgetRepository: WidgetRepository,
    private val dynamicEntityUseCase: DynamicEntityUseCase,
    private val formNameLookup: SensorSyncRepository,
    private val localMediaRepository: LocalMediaRepository,
    val settingsStore: AppPreferences,
    networkMonitor: NetworkMonitor,
    private val scope: CoroutineScope,
    private val sessionFlags: SessionManager,
    private val translationManager: TranslationManager,
    private val runtimeBehaviour: RuntimeBehaviour,
) : ViewModel() {

    /**
     * The latest save; each new save cancels the previous one, and completion cancels it before
     * submitting.
     */
    private var saveJob: Job? = null
    private var scanJob: Job? = null
    private var widgetJob: Job? = null
    private var progressJob: Job? = null
    private var loadJob: Job? = null
    /**
     * The running completion. loadFormPage joins it before reading the page, and
     * saveFormPageValues refuses to start while it is active.
     */
    private var completeJob: Job? = null

    /**
     * The state is seeded from the navigation args. initialFormPageId keeps the first page, while
     * formPageId follows each loaded page. isLoading stays true until a page is shown.
     */
    private val _state = MutableStateFlow(
        FormState(
            formId = args.formId,
            initialFormPageId = args.formPageId,
            formPageId = args.formPageId,
            monitorId = args.monitorId,
            periodId = args.periodId,
            sensorId = args.sensorId,
            currentEventUuid = args.currentEventUuid,
            isFormSelectionMode = args.isFormSelectionMode,
            isLoading = true,
        )
    )
    /**
     * Starts as OneShot(false), so the collector's first emission does not save. Each edit stores
     * a new OneShot(true), and a save happens only when take() returns true.
     */
    private val _refreshEvent = MutableStateFlow(OneShot(false))
    private val _hasDelayedChanges = MutableStateFlow(false)
    private val _exitEvent = MutableLiveData<OneShot<Boolean>>()
    /**
     * Posted only after a successful completion and exposed as refreshEvents.
     */
    private val _updateEvent = MutableLiveData<OneShot<Boolean>>()

    init {
        // Marks the page as open in the session; onCleared sets it back to closed.
        sessionFlags.isFormPageClosed = false

        // The saving switch is read once, when the view model is created.
        _state.update { it.copy(isSavingDisabled = runtimeBehaviour.isFeatureEnabled(AnalyticsDefaults.DISABLE_FORM_PAGE_SAVING)) }
        networkMonitor.trackScreen("screen_form_page")
        loadFormPage(args.formPageId)

        // The sensor name is followed for the whole life of the view model and replaced on every
        // emission.
        if (args.sensorId != null) {
            viewModelScope.launch {
                formNameLookup.getSensorName(args.sensorId!!).collectLatest { sensorName ->
                    _state.update { it.copy(sensorName = sensorName) }
                }
            }
        }

        viewModelScope.launch {
            // Each new value restarts the 500 ms timer. For example, edits at 0, 300 and 700 ms
            // produce a single save at about 1200 ms.
            _refreshEvent.debounce(500.milliseconds).collectLatest { event ->
                if (event.take() == true) {
                    saveFormPageValues()
                }
            }
        }

        // Re-resolves the page texts whenever the translations change after the first emission.
        viewModelScope.launch {
            // Only a loaded page is re-resolved; without a page the state is copied unchanged.
            translationManager.observeTranslations().drop(1).debounce(100.milliseconds).collectLatest {
                _state.update { currentState ->
                    currentState.formPage?.let {
                        val translated = FormPageStateFactory.resolveTranslations(it, translationManager)
                        currentState.copy(formPage = translated)
                    } ?: currentState.copy()
                }
            }
        }
    }

    /**
     * A dynamic drop-down stores its entity id as the original text of its first value. A value
     * that does not parse as a Long is skipped. Each lookup runs in its own coroutine and is
     * stored by widget uuid.
     */
    private fun loadDynamicDropDowns(widgets: ArrayList<FormWidgetOption>) {
        widgets.forEach { widget ->
            val label = widget.values.firstOrNull()?.original
            if (widget.type == FormWidgetType.DYNAMIC_DROP_DOWN_WIDGET && label != null) {
                label.toLongOrNull()?.let {
                    viewModelScope.launch {
                        loadDynamicDropDown(this@FormPageViewModel, it, widget.uuid)
                    }
                }
            }
        }
    }

    /**
     * An incident widget's first value is passed as the incident uuid as it stands, without
     * parsing.
     */
    private fun launchIncidentWidgets(widgets: ArrayList<FormWidgetOption>) {
        widgets.forEach { widget ->
            val label = widget.values.firstOrNull()?.original
            if (widget.type == FormWidgetType.INCIDENT_WIDGET && label != null) {
                viewModelScope.launch {
                    loadIncidentWidget(this@FormPageViewModel, label, widget.uuid)
                }
            }
        }
    }

    /**
     * A user drop-down stores the user id as its first value's original text; non-numeric values
     * are skipped.
     */
    private fun launchUserDropDowns(widgets: ArrayList<FormWidgetOption>) {
        widgets.forEach { widget ->
            val label = widget.values.firstOrNull()?.original
            if (widget.type == FormWidgetType.USERS_DROP_DOWN_WIDGET && label != null) {
                label.toLongOrNull()?.let {
                    viewModelScope.launch {
                        loadUsersDropDown(this@FormPageViewModel, it, widget.uuid)
                    }
                }
            }
        }
    }

    /**
     * Cancels the jobs that write page data into the state. saveJob and completeJob are left to
     * finish.
     */
    override fun onCleared() {
        Timber.d("FormPageViewModel onCleared")
        sessionFlags.isFormPageClosed = true
        loadJob?.cancel()
        loadJob = null
        scanJob?.cancel()
        scanJob = null
        widgetJob?.cancel()
        widgetJob = null
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * The four jobs are cancelled first so that flows of the previous page cannot write into the
     * state of the new one.
     */
    fun loadFormPage(pageId: Long) {
        scanJob?.cancel()
        progressJob?.cancel()
        widgetJob?.cancel()
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            // Progress is reset to 0 until the new page's progress arrives.
            _state.update { it.copy(isLoading = true, progress = 0) }

            // Waits 200 ms and then for any running completion, so the page is read after its
            // values were stored.
            delay(200)
            completeJob?.join()

            // The ids come from the current state; only the page id comes from the parameter.
            val pageState = formRepository.getFormPage(
                _state.value.monitorId,
                _state.value.periodId,
                _state.value.formId,
                pageId,
                _state.value.sensorId,
                _state.value.currentEventUuid,
            )

            // A null page leaves isFormPageActive false, and nothing else is updated, so isLoading
            // stays true.
            _state.update { it.copy(isFormPageActive = pageState?.isActive() ?: false) }

            pageState?.let { currentPage ->
                if (!currentPage.isActive()) {
                    // Not active: the page is built into its editable form and shown at once.
                    val flow = FormPageStateFactory.create(currentPage)
                    _state.update { it.copy(formPageId = flow.id, isLoading = false, formPage = flow) }
                    launchUserDropDowns(flow.widgets)
                    loadDynamicDropDowns(flow.widgets)
                    launchIncidentWidgets(flow.widgets)

                    // Scans are fetched from the last report's date, else the start date, in
                    // milliseconds. With neither date the start is 0.
                    val periodStart = (flow.lastReport?.date ?: flow.startDate)?.time ?: 0L
                    scanJob?.cancel()
                    scanJob = viewModelScope.launch {
                        // Each emission rebuilds from the page currently in state, not from flow,
                        // so edits made in the meantime are kept.
                        scanRepository.fetchScans(flow.sensors, periodStart).collectLatest { scans ->
                            _state.value.formPage?.let { page ->
                                // Only the sensor widget takes the latest scan of each of its options.
                                val sections = page.sections.map { section ->
                                    val widgets = section.widgets.map { widget ->
                                        if (widget.uuid == page.sensorWidgetUuid) {
                                            // Each option takes the first scan in the list whose
                                            // sensorId matches. For example, options for sensors 1
                                            // and 2 with scans only for 2: option 2 gets that
                                            // scan's value, uuid, time and status, and option 1 is
                                            // unchanged.
                                            val options = widget.sensors.map { option ->
                                                val match = scans.firstOrNull { it.sensorId == option.sensorId }
                                                if (match != null) {
                                                    option.copy(value = match.value, scanUuid = match.scanUuid, scannedAt = match.scannedAt, status = match.status)
                                                } else {
                                                    option.copy()
                                                }
                                            }
                                            widget.copy(sensors = options)
                                        } else {
                                            widget.copy()
                                        }
                                    }
                                    section.copy(widgets = widgets)
                                }
                                // The factory rebuilds the page so that values derived from its
                                // sections follow the new widgets.
                                val updatedPage = FormPageStateFactory.create(page.copy(sections = sections))
                                _state.update { it.copy(formPage = updatedPage) }
                            }
                        }
                    }

                    // Progress is read only once, through first(), not followed.
                    if (flow.hasProgress) {
                        progressJob?.cancel()
                        progressJob = viewModelScope.launch {
                            val progress = progressCalculator.getProgress(
                                flow.progressCalculationStrategy,
                                flow.periodId,
                                flow.monitorId,
                                flow.formId,
                                flow.eventUuid,
                            ).first()
                            _state.update { it.copy(progress = progress) }
                        }
                    }
                } else {
                    // Active: the page is shown as stored, and isLoading stays true until the
                    // first widget values arrive.
                    _state.update { it.copy(formPageId = currentPage.id, formPage = currentPage) }
                    widgetJob?.cancel()
                    widgetJob = viewModelScope.launch {
                        progressCalculator.getWidgetValues(
                            currentPage.progressCalculationStrategy,
                            currentPage.id,
                            currentPage.monitorId,
                            currentPage.formId,
                            currentPage.eventUuid,
                        ).collectLatest { values ->
                            _state.value.formPage?.let { page ->
                                // Every widget is shown as completed, filled with the values stored for it.
                                val sections = page.sections.map { section ->
                                    val widgets = section.widgets.map { widget ->
                                        val widgetValues = values.filter { it.widgetUuid == widget.uuid }
                                        // Values are matched by widget uuid. For example, two
                                        // values with scores 3 and null give a score of 3, the
                                        // first value's title, and both values as labels; photos,
                                        // attachments and comments are concatenated.
                                        if (widgetValues.isNotEmpty()) {
                                            val title = widgetValues.firstOrNull()?.title
                                            val score = widgetValues.sumOf { it.score ?: 0 }
                                            widget.copy(
                                                status = WidgetStatus.COMPLETED,
                                                score = score,
                                                title = title,
                                                label = widgetValues.map { it.value },
                                                photos = widgetValues.flatMap { it.photos },
                                                attachments = widgetValues.flatMap { it.attachments },
                                                comments = widgetValues.flatMap { it.comments },
                                            )
                                        } else {
                                            widget.copy(status = WidgetStatus.COMPLETED)
                                        }
                                    }
                                    section.copy(widgets = widgets)
                                }
                                val updatedPage = FormPageStateFactory.create(page.copy(sections = sections))
                                // The lookups are launched again on every emission, since the
                                // values may have changed.
                                launchUserDropDowns(updatedPage.widgets)
                                loadDynamicDropDowns(updatedPage.widgets)
                                launchIncidentWidgets(updatedPage.widgets)
                                _state.update { it.copy(isLoading = false, formPage = updatedPage) }
                            }
                        }
                    }
                }
            }
        }
    }

    fun saveFormPageValues() {
        // While a completion runs, the pending save is cancelled and nothing new is saved.
        if (completeJob?.isActive == true) {
            saveJob?.cancel(CancellationException("Complete form page job is running"))
            return
        }
        val page = _state.value
        val flowState = page.formPage

        // A save needs saving to be enabled, a loaded page that is not active and not submitted,
        // and no completedAt; otherwise the call does nothing.
        if (!page.isSavingDisabled && !page.isFormPageActive && !page.isSubmitted && flowState != null && flowState.completedAt == null) {
            saveJob?.cancel()
            // The save passes false here, where completeFormPage passes true after submitting.
            saveJob = scope.launch {
                formValueStore.saveValues(flowState, false)
            }
        }
    }

    /** The screen's state; the screen also applies the selection results (users, incidents, media) to it. */
    val state: MutableStateFlow<FormState> get() = _state

    /**
     * Set while completeFormPage runs and reset in its finally block.
     */
    private val _refreshing = MutableStateFlow(false)

    /** True while a completed page is being submitted. */
    val refreshing: StateFlow<Boolean> get() = _refreshing

    /** True once the page was submitted: the screen goes back with the report's id. */
    val refreshEvents: LiveData<OneShot<Boolean>> get() = _updateEvent

    /** True when the page is to be completed at once (the screen calls completeFormPage). */
    val exitEvents: LiveData<OneShot<Boolean>> get() = _exitEvent

    /** Puts [change] into the widget [uuid] of the page, rebuilds the page and asks for a (debounced) save. */
    private fun updateWidget(uuid: String, change: (FormWidgetOption) -> FormWidgetOption) {
        // Without a page the state is unchanged, but a refresh is still requested below. An edited
        // widget leaves invalidWidgets, so its error marking clears.
        _state.update { current ->
            val page = current.formPage ?: return@update current
            val sections = page.sections.map { section ->
                section.copy(widgets = section.widgets.map { if (it.uuid == uuid) change(it) else it })
            }
            current.copy(formPage = FormPageStateFactory.create(page.copy(sections = sections)), invalidWidgets = current.invalidWidgets - uuid)
        }
        _refreshEvent.value = OneShot(true)
    }

    /** A widget's value was entered: it becomes the widget's only value (an empty one clears it). */
    fun onWidgetValueChanged(id: String, value: String) {
        updateWidget(id) { it.copy(translations = if (value.isEmpty()) emptyList() else listOf(TranslatedStringModel(value))) }
    }

    /** Clears every value of the page. */
    fun clearValues() {
        // Each widget triggers its own rebuild and refresh; the debounce collapses these into one
        // save.
        _state.value.formPage?.widgets?.forEach { updateWidget(it.uuid) { widget -> widget.copy(translations = emptyList()) } }
    }

    /** Opens the page before the current one of the form, if any. */
    fun previousFormPage() {
        val page = _state.value.formPage ?: return
        // If the current id is missing, indexOf gives -1 and getOrNull(-2) gives null. On the
        // first page, getOrNull(-1) gives null. The current page is saved before the other one
        // loads.
        page.formPageIds.getOrNull(page.formPageIds.indexOf(page.pageId) - 1)?.let { saveFormPageValues(); loadFormPage(it) }
    }

    /** Opens the page after the current one of the form, if any. */
    fun nextFormPage() {
        val page = _state.value.formPage ?: return
        val index = page.formPageIds.indexOf(page.pageId)
        // The index check stops a missing id, where -1 + 1 = 0, from jumping to the first page.
        if (index >= 0) page.formPageIds.getOrNull(index + 1)?.let { saveFormPageValues(); loadFormPage(it) }
    }

    /** Folds a collapsible section in or out. */
    fun toggleSectionCollapse(uuid: String) {
        _state.update { current ->
            val page = current.formPage ?: return@update current
            // Collapsing changes only the view: the page is neither rebuilt through the factory
            // nor saved.
            current.copy(formPage = page.copy(sections = page.sections.map { if (it.uuid == uuid) it.copy(isCollapsed = !it.isCollapsed) else it }))
        }
    }

    /** A text widget shows its original text instead of the translation, or back. */
    fun toggleTranslation(uuid: String) {
        // A missing entry compares as not false, so the first toggle stores false, the next stores
        // true, and so on.
        _state.update { it.copy(checkedStates = it.checkedStates + (uuid to (it.checkedStates[uuid] == false))) }
    }

    /**
     * These record which widget a result from a selection screen belongs to.
     */
    fun registerWidgetForUser(widgetId: String?) = _state.update { it.copy(userComponentId = widgetId) }

    fun registerWidgetForIncident(widgetId: String?) = _state.update { it.copy(incidentComponentId = widgetId) }

    fun registerWidgetForDynamicEntity(widgetId: String?) = _state.update { it.copy(prileLinComponentId = widgetId) }

    fun registerWidgetForLocation(widgetId: String?) = _state.update { it.copy(mapComponentId = widgetId) }

    fun registerWidgetForMedia(widgetId: String?) = _state.update { it.copy(cameraComponentId = widgetId) }

    /** A user was picked for the user drop-down [componentId]: shown with the user's name, and saved. */
    suspend fun onUserSelected(componentId: String, userId: Long) {
        loadUsersDropDown(this, userId, componentId)
        _refreshEvent.value = OneShot(true)
    }

    /**
     * If the incident is not found, nothing is stored, but a save is still requested.
     */
    suspend fun onIncidentSelected(componentId: String, incidentUuid: String) {
        loadIncidentWidget(this, incidentUuid, componentId)
        _refreshEvent.value = OneShot(true)
    }

    suspend fun onPrileLinSelected(componentId: String, entityId: Long) {
        loadDynamicDropDown(this, entityId, componentId)
        _refreshEvent.value = OneShot(true)
    }

    private suspend fun loadUsersDropDown(viewModel: FormPageViewModel, userId: Long, uuid: String) {
        // A failing or null user lookup leaves the state unchanged. Results are keyed by widget
        // uuid, so a later pick replaces an earlier one.
        val user = runCatching { viewModel.userRepository.getUser(userId, false, true) }.getOrNull() ?: return
        viewModel._state.update { it.copy(restrictedUsers = it.restrictedUsers + (uuid to user)) }
    }

    private suspend fun loadIncidentWidget(viewModel: FormPageViewModel, incidentUuid: String, uuid: String) {
        val incident = viewModel.widgetRepository.getIncident(incidentUuid) ?: return
        viewModel._state.update { it.copy(selectedIncidents = it.selectedIncidents + (uuid to incident)) }
    }

    private suspend fun loadDynamicDropDown(viewModel: FormPageViewModel, entityId: Long, uuid: String) {
        val entity = viewModel.dynamicEntityUseCase.fetchDynamicEntity(entityId) ?: return
        // Only the entity's entityValue is kept, keyed by widget uuid.
        viewModel._state.update { it.copy(entities = it.entities + (uuid to entity.entityValue)) }
    }

    /**
     * Completes the page: a visible required widget left empty refuses it (the widgets are marked
     * and nothing is sent); otherwise the page's report is submitted as the monitor's strategy says
     * (its photos and signatures by their content uuids), then its values are stored as reported
     * (an unscheduled report counts the pages reported before), and the screen goes back.
     */
    fun completeFormPage(formId: String?) {
        val current = _state.value
        val page = current.formPage ?: return
        // An active page, a page already submitted, or a completion already running ends the call
        // without any change.
        if (current.isFormPageActive || current.isSubmitted || completeJob?.isActive == true) return
        // Only widgets in visible sections count. A required, unfilled widget inside a hidden
        // section does not block completion.
        val invalid = page.sections.filter { it.isVisible }.flatMap { it.widgets }
            .filter { it.required && !it.isFilled() }.map { it.uuid }.toSet()
        _state.update { it.copy(invalidWidgets = invalid) }
        if (invalid.isNotEmpty()) return
        // The pending save is cancelled so it cannot write after the completed values.
        saveJob?.cancel()
        completeJob = scope.launch {
            _refreshing.value = true
            try {
                // If submitting throws, the values are not stored and isSubmitted stays false, so
                // completion can be tried again.
                reportSubmitter.submitByStrategy(page.strategy, page.withMediaUuids(), null)
                formValueStore.saveValues(page, true)
                _state.update { it.copy(isSubmitted = true) }
                // postValue is used because this runs in the injected scope, which may be off the
                // main thread.
                _updateEvent.postValue(OneShot(true))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.d("Completing form page did not succeed: ${e.message}")
            } finally {
                // Runs on success, failure and cancellation alike, so the indicator never stays
                // on.
                _refreshing.value = false
            }
        }
    }
}
