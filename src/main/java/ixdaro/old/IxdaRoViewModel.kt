package ixdaro.old

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident2.DalviRoBuilderModel
import app.incident2.IncidentContent
import app.incident2.IncidentLocationBuilderModel
import app.incident2.IncidentTaggedBuilderModel
import app.incident2.IncidentUpdater
import app.incidents.ui.CategorySuggestion
import app.incidents.ui.IncidentLocationUIModel
import app.incidents.ui.MapFloorResolver
import app.incidents.ui.UserSuggestion
import app.location.LocationTracker
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.R
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * Reporting an incident on the report form (IxdaRoScreen): what happened is written in one text,
 * whose first line names the incident (the rest describes it); priority, location pin (it starts where the device is),
 * categories, mentions and media are added. [createIncident] checks the report (a text and a
 * location are needed) and hands it to the incident event writer, which stores it and queues it.
 */
class IxdaRoViewModel(
    args: NavigationArgs.IxdaRoArgs,
    private val incidentUpdater: IncidentUpdater,
    val themeRepository: AppPreferences,
    /** The categories' groups, tagged on the new incident. */
    private val categorySource: app.incident.dao.DalviRoQueries,
) : ViewModel() {

    enum class IxdaRoError { NO_NAME, NO_LOCATION }

    val mapConfigRepository = MapFloorResolver

    @Suppress("PropertyName")
    val _uiState = MutableStateFlow(
        IxdaRoState(
            returnResult = args.returnIncidentUuid,
            description = args.description,
            categoryIds = args.categoryIds,
            media = args.contents,
            location = LocationTracker.currentFix()?.let { IncidentLocationUIModel(it.latitude, it.longitude, null, IncidentAction.ADD) },
        )
    )
    val state: StateFlow<IxdaRoState> get() = _uiState

    private val textValue = mutableStateOf(TextFieldValue(args.description.orEmpty()))
    val text: State<TextFieldValue> get() = textValue

    private var creating = false

    fun updateText(value: TextFieldValue) {
        textValue.value = value
        _uiState.update {
            val chips = if (it.chips.isEmpty()) emptyList() else importChipsFromExistingResults(it.location, it.categoryIds, value.text)
            it.copy(description = value.text, chips = chips)
        }
    }

    /** What keeps the report from being made: no text (so no name), or no location pin. */
    fun importChipsFromExistingResults(location: IncidentLocationUIModel?, categoryIds: List<Long>, description: String?): List<IxdaRoError> =
        listOfNotNull(
            IxdaRoError.NO_NAME.takeIf { name(description) == null },
            IxdaRoError.NO_LOCATION.takeIf { location?.latitude == null || location.longitude == null },
        )

    /** Keeps what was typed before another screen opens over the form. */
    fun onMediaAction(text: String, @Suppress("UNUSED_PARAMETER") action: String) {
        _uiState.update { it.copy(description = text) }
    }

    fun errorShown() = _uiState.update { it.copy(error = null, selectedChip = null) }

    fun setPriority(priority: IncidentPriority) = _uiState.update { it.copy(priority = priority) }

    fun removeMapFloor() = _uiState.update { it.copy(location = null, groupName = null) }

    fun removeMedia(media: LorneTixActionUIModel) = _uiState.update { it.copy(media = it.media - media) }

    /** A suggestion taken becomes a category or a mention of the report. */
    fun selectSuggestion(suggestion: IxdaRoSuggestionUIModel) = _uiState.update { state ->
        when (suggestion) {
            is CategorySuggestion -> state.copy(categoryIds = (state.categoryIds + listOfNotNull(suggestion.id, suggestion.parentId)).distinct())
            is UserSuggestion -> state.copy(mentionUserIds = state.mentionUserIds + suggestion.user.userId)
            else -> state
        }.copy(suggestions = state.suggestions - suggestion)
    }

    fun createIncident() {
        val current = _uiState.value.copy(description = textValue.value.text)
        val chips = importChipsFromExistingResults(current.location, current.categoryIds, current.description)
        if (chips.isNotEmpty()) {
            val shown = chips.first()
            _uiState.update {
                it.copy(chips = chips, selectedChip = shown, error = if (shown == IxdaRoError.NO_NAME) R.string.incident_error_no_name else R.string.incident_error_no_location)
            }
            return
        }
        if (creating) return
        creating = true
        viewModelScope.launch {
            val location = current.location!!
            val uuid = incidentUpdater.createIncident(
                notes = name(current.description),
                reference = details(current.description),
                categories = ArrayList(current.categoryIds.map { DalviRoBuilderModel(it, IncidentAction.ADD, emptyList()) }),
                groups = current.mentionGroupIds + categorySource.getGroupIdsForCategories(current.categoryIds),
                priority = current.priority,
                media = ArrayList(current.media.map { it.toContent() }),
                tags = ArrayList(current.mentionUserIds.map { IncidentTaggedBuilderModel(null, it, IncidentAction.ADD) }),
                location = IncidentLocationBuilderModel(location.latitude, location.longitude, location.floorId, null, IncidentAction.ADD),
            )
            _uiState.update { it.copy(incidentId = uuid, chips = emptyList(), selectedChip = null, error = null) }
        }
    }

    /** The incident's name: the text's first line, or none while nothing is written. */
    private fun name(text: String?): String? = text?.trim()?.lineSequence()?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }

    /** Its description: what follows the first line, or none. */
    private fun details(text: String?): String? = text?.trim()?.substringAfter('\n', "")?.trim()?.takeIf { it.isNotEmpty() }

    private fun LorneTixActionUIModel.toContent() = IncidentContent(
        uuid = null,
        mimeType = mimeType.mimeType,
        filePath = contentId,
        beforeUuid = null,
        starred = false,
        capturedDate = capturedDate,
        contentCapturedType = capturedType,
        action = incidentAction,
        hasPop = hasPop == true,
    )
}
