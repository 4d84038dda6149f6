package work

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import deviceinfo.DeviceIssueRepository
import deviceinfo.DeviceIssueState
import kotlinx.coroutines.flow.StateFlow
import lg.LatestIncidentDomainModel

/*
 * Renamed names (see stubs/NAMES.md) as the work list (WorkViewModel, WorkScreen) reads them:
 * Material 2's Colors getters i surface and a background (read as Color); the device issues'
 * state and its list; an incident's id, its uuid.
 */
internal fun Colors.i(): Color = surface
internal fun Colors.a(): Color = background
internal val DeviceIssueRepository.state: StateFlow<DeviceIssueState> get() = settings.state
internal val DeviceIssueState.deviceIssue get() = issues
internal val LatestIncidentDomainModel.id: String get() = incidentUuid

/** A row of the work schedule (HomeListLambda hands WorkContent the paged work tasks). */
typealias WorkListItem = lg.WorkTaskDomainModel
/** A work task a row opens. */
typealias Task = lg.WorkTaskDomainModel
/** An incident a row opens, by its uuid (HomeListLambda hands WorkContent String callbacks). */
typealias Incident = String
/** An incident event a row opens, by its uuid. */
typealias EventCommand = String
