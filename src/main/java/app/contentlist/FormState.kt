package app.contentlist

import app.form.FormPage
import app.form.FormPageStateDomainModel
import app.form.IncidentBase
import app.formsummary.FormsSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * The state of the form page screen: which page of which form, task period and sensor is open, the
 * page itself (null while it loads), what the page's selection widgets picked (users, incidents,
 * dynamic entities) and which widget is waiting for a selection result.
 */
data class FormState(
    val formId: Long,
    val initialFormPageId: Long,
    val formPageId: Long,
    val monitorId: Long,
    val periodId: Long,
    val sensorId: Long?,
    val currentEventUuid: String?,
    val isFormSelectionMode: Boolean,
    val isLoading: Boolean,
    val isSavingDisabled: Boolean = false,
    val sensorName: String? = null,
    val isFormPageActive: Boolean = false,
    val formPage: FormPage = null,
    val progress: Int = 0,
    /** Set once the page has been submitted. */
    val isSubmitted: Boolean = false,
    /** Widgets whose value failed the last completion check (required and empty). */
    val invalidWidgets: Set<String> = emptySet(),
    /** Text widgets showing their original text instead of the translation (by widget uuid). */
    val checkedStates: Map<String, Boolean> = emptyMap(),
    /** The users picked in user drop-downs, by widget uuid. */
    val restrictedUsers: Map<String, UserSummaryDomainModel> = emptyMap(),
    /** The incidents picked in incident widgets, by widget uuid. */
    val selectedIncidents: Map<String, IncidentBase> = emptyMap(),
    /** The names of the entities picked in dynamic drop-downs, by widget uuid. */
    val entities: Map<String, String> = emptyMap(),
    val userComponentId: String? = null,
    val incidentComponentId: String? = null,
    val prileLinComponentId: String? = null,
    val cameraComponentId: String? = null,
    val mapComponentId: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val label: String? = null,
    val hint: String? = null,
    val formsSummary: FormsSummary? = null,
    val showTaskHeader: Boolean = false,
    val hasSubmissionDetails: Boolean = false,
    val showPrivacyForm: Boolean = false,
) {
    /** The page shown; the screen calls it the current page and the destination the form. */
    val currentPage: FormPage get() = formPage
    val form: FormPageStateDomainModel? get() = formPage
    val recipients: Map<String, UserSummaryDomainModel> get() = restrictedUsers
    val incidents: Map<String, IncidentBase> get() = selectedIncidents
    val loading: Boolean get() = isLoading
    /** A submitted page, or one shown read-only (already completed). */
    val completed: Boolean get() = isSubmitted || isFormPageActive
    /** The report the page belongs to: its event uuid, which the screen hands back when done. */
    val id: String? get() = formPage?.eventUuid ?: currentEventUuid
    /** Whether each widget may be edited, by widget uuid (all but those of a completed page). */
    val enabledWidgets: Map<String, Boolean>
        get() = formPage?.sectionItems.orEmpty().associate { it.id to !completed }
    val listValues: List<String> get() = emptyList()
    val valueOptions: List<String> get() = emptyList()

    /** The widgets are drawn as the app's views. */
    fun useCompose(): Boolean = false
}

fun FormState.copy(form: FormPageStateDomainModel?): FormState = copy(formPage = form)

@JvmName("copyUsersAndForm")
fun FormState.copy(restrictedUsers: Map<String, UserSummaryDomainModel>, form: FormPageStateDomainModel?): FormState =
    copy(restrictedUsers = restrictedUsers, formPage = form)

@JvmName("copyIncidentsAndForm")
fun FormState.copy(selectedIncidents: Map<String, IncidentBase>, form: FormPageStateDomainModel?): FormState =
    copy(selectedIncidents = selectedIncidents, formPage = form)
