package app.incidents.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident2.DalviRoBuilderModel
import app.incident2.IncidentContent
import app.incident2.IncidentLocationBuilderModel
import app.incident2.IncidentTaggedBuilderModel
import app.incident2.IncidentUpdater
import app.location.LocationTracker
import app.maps.config.MapConfigDomainModel
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/** The name of a map floor: "map > floor", or only the floor's when the map has no name. */
object MapFloorResolver {
    fun findFloorName(floorId: Long?, mapConfigs: List<MapConfigDomainModel>): String? =
        mapConfigs.firstNotNullOfOrNull { map ->
            map.mapFloorConfigs.firstOrNull { it.id == floorId }?.let { floor ->
                (map.name?.let { "$it > " } ?: "") + (floor.name ?: "")
            }
        }
}

/**
 * Reporting an incident ("IxdaRo"): its name and description, priority, categories, mentions,
 * location pin and media. [createIncident] checks the report first (a name and a location are
 * needed) and then hands it to the incident event writer, which stores it and queues it for the
 * server.
 */
class IxdaRoViewModel(
    args: NavigationArgs.IxdaRoArgs,
    private val incidentUpdater: IncidentUpdater,
    val themeProvider: AppPreferences,
    /** The categories' groups, tagged on the new incident. */
    private val categorySource: app.incident.dao.DalviRoQueries,
) : ViewModel() {

    enum class IxdaRoError {
        NO_LOCATION,
        LOCATION_OUTSIDE,
        LOCATION_INSIDE,
        NO_NAME,
    }

    val mapFloorResolver = MapFloorResolver

    val uiState = MutableStateFlow(
        IxdaRoViewState(
            returnIncidentUuid = args.returnIncidentUuid,
            name = args.name,
            description = args.description,
            contents = args.contents,
            selectedCategoryIds = args.categoryIds.takeIf { it.isNotEmpty() },
            // The pin starts where the device is, when its position is known.
            location = LocationTracker.currentFix()?.let { IncidentLocationUIModel(it.latitude, it.longitude, null, IncidentAction.ADD) },
        )
    )
    val state: MutableStateFlow<IxdaRoViewState> get() = uiState

    /** The state under the older screen's name (OldIxdaRoDestination). */
    val _uiState: MutableStateFlow<IxdaRoViewState> get() = uiState

    val name = mutableStateOf(TextFieldValue(args.name.orEmpty()))
    val description = mutableStateOf(TextFieldValue(args.description.orEmpty()))

    private var creating = false

    fun updateName(value: TextFieldValue) {
        name.value = value
        uiState.update { it.copy(name = value.text, errors = revalidate(it.copy(name = value.text))) }
    }

    fun updateDescription(value: TextFieldValue) {
        description.value = value
        uiState.update { it.copy(description = value.text, errors = revalidate(it.copy(description = value.text))) }
    }

    /** Errors shown are checked again as the form changes, until none is left. */
    private fun revalidate(state: IxdaRoViewState) =
        if (state.errors.isEmpty()) emptyList() else validate(state.location, state.selectedCategoryIds, state.name, state.description)

    fun errorShown() {
        uiState.update { it.copy(error = null) }
    }

    fun setPriority(priority: IncidentPriority) {
        uiState.update { it.copy(priority = priority) }
    }

    fun removeMapFloor() {
        uiState.update { it.copy(location = null, currentMapFloorName = null) }
    }

    fun removeMedia(media: LorneTixActionUIModel) {
        uiState.update { it.copy(contents = it.contents - media) }
    }

    /** A chosen suggestion becomes a category or a mention of the report. */
    fun selectSuggestion(suggestion: IxdaRoSuggestionUIModel) {
        uiState.update { state ->
            when (suggestion) {
                is CategorySuggestion -> state.copy(selectedCategoryIds = (state.selectedCategoryIds.orEmpty() + suggestion.id).distinct())
                is UserSuggestion -> state.copy(mentionedUserIds = state.mentionedUserIds + suggestion.user.userId)
                else -> state
            }.copy(suggestions = state.suggestions - suggestion)
        }
    }

    /** Keeps what was typed in the state before another screen opens over this one. */
    fun saveState() {
        uiState.update { it.copy(name = name.value.text, description = description.value.text) }
    }

    /**
     * What keeps the report from being made: no name, or no location pin (both coordinates). An
     * empty list lets it through.
     */
    fun validate(
        location: IncidentLocationUIModel?,
        categoryIds: List<Long>?,
        name: String?,
        description: String?,
    ): List<IxdaRoError> = listOfNotNull(
        IxdaRoError.NO_NAME.takeIf { name.isNullOrBlank() },
        IxdaRoError.NO_LOCATION.takeIf { location?.latitude == null || location.longitude == null },
    )

    fun createIncident() {
        saveState()
        val current = uiState.value
        val errors = validate(current.location, current.selectedCategoryIds, current.name, current.description)
        if (errors.isNotEmpty()) {
            // The form marks every error; a location error is also told in the snackbar.
            uiState.update { it.copy(errors = errors, error = errors.firstOrNull { error -> error != IxdaRoError.NO_NAME }) }
            return
        }
        if (creating) return
        creating = true
        viewModelScope.launch {
            val location = current.location!!
            val uuid = incidentUpdater.createIncident(
                notes = current.name,
                reference = current.description,
                categories = ArrayList(current.selectedCategoryIds.orEmpty().map { DalviRoBuilderModel(it, IncidentAction.ADD, emptyList()) }),
                groups = current.mentionedIds + categorySource.getGroupIdsForCategories(current.selectedCategoryIds.orEmpty()),
                priority = current.priority,
                media = ArrayList(current.contents.map { it.toContent() }),
                tags = ArrayList(current.mentionedUserIds.map { IncidentTaggedBuilderModel(null, it, IncidentAction.ADD) }),
                location = IncidentLocationBuilderModel(location.latitude, location.longitude, location.floorId, null, IncidentAction.ADD),
            )
            uiState.update { it.copy(createdIncidentUuid = uuid, errors = emptyList(), error = null) }
        }
    }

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
