package work

import deviceinfo.DeviceIssueRepository
import deviceinfo.DeviceIssueState
import kotlinx.coroutines.flow.StateFlow

/*
 * Renamed names (see stubs/NAMES.md) as the work list (WorkViewModel, WorkScreen) reads them:
 * the device issues' state.
 */
internal val DeviceIssueRepository.state: StateFlow<DeviceIssueState> get() = settings.state

/** A row of the work schedule (HomeListLambda hands WorkContent the paged work tasks). */
typealias WorkListItem = lg.WorkTaskDomainModel
/** A work task a row opens. */
typealias Task = lg.WorkTaskDomainModel
/** An incident a row opens, by its uuid (HomeListLambda hands WorkContent String callbacks). */
typealias Incident = String
/** An incident event a row opens, by its uuid. */
typealias EventCommand = String
