/*
 * Holds the tag edit form as one StateFlow of EditTagState, filled in by coroutines started in
 * init and changed by the public update methods. Loading fetches map configs, watches the tag
 * editing feature flag and reads the sensor. Only when that sensor is an EditSensorModel does it
 * start the session watch and the account sync. Edits go only to editedSensor, while
 * originalSensor keeps the loaded copy so that updateTag can hand both to the repository. The
 * session is unpaused once the sensor loads and paused again in onCleared.
 */
package app.beacon.create

import accounts.ui.AccountContainer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.maps.config.MapConfigRepository
import app.oneshot.OneShot
import app.oneshot.data
import app.oneshot.error
import app.prefs.AppPreferences
import app.sensor.EditSensorModel
import app.sensor.SensorRepository
import app.zenrevo.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.navigation.NavigationArgs
import sensor.upload.SensorSyncRepository
import timber.log.Timber
import editgroup.id
import java.util.Date

class EditTagViewModel(args: NavigationArgs.EditSensorArgs,
                       private val preferences: AppPreferences,
                       private val sensorRepository: SensorRepository,
                       private val sensorSyncRepository: SensorSyncRepository,
                       private val accountRepository: AccountRepository,
                       private val tagFetcher: MapConfigRepository,
                       runtimeBehaviour: RuntimeBehaviour,
                       private val sessionManager: SessionManager) : ViewModel()
{

    /**
     * Starts as loading, with no sensor and empty lists; the coroutines in init fill in each part
     * as its source answers.
     */
    val uiState = MutableStateFlow(
        EditTagState(
            sensorUuid = args.sensorUuid,
            originalSensor = null,
            editedSensor = null,
            enabled = false,
            lastUpdated = Date(),
            isLoading = true,
            accounts = emptyList(),
            containers = emptyList(),
            mapConfigs = emptyList(),
            currentMapFloorName = null,
            selectedAccountIds = emptyList()))

    // Transient Data (LiveData/State handled separately)
    val saveResult = MutableLiveData<OneShot<Boolean>>()

    /**
     * The three launches run side by side, so map data, flag and sensor can arrive in any order.
     * Each one updates from the current state so that it does not overwrite the others.
     */
    init {
        // Fetch Layout Data (Map)
        viewModelScope.launch {
            val mapData = tagFetcher.refreshMapConfigs(false)
            // The floor name is worked out here and again when the sensor loads, because whichever
            // of the two finishes second is the one that has both the floor id and the configs.
            uiState.update { state ->
                state.copy(mapConfigs = mapData,
                           currentMapFloorName = tagFetcher.findFloorName(state.editedSensor?.mapFloorId, mapData))
            }
        }

        // Feature Flag Monitoring
        viewModelScope.launch {
            // collectLatest keeps enabled in step with the flag for as long as viewModelScope
            // lives.
            runtimeBehaviour.observeFeature(AnalyticsDefaults.TAG_EDITING).collectLatest { isEnabled ->
                uiState.update { it.copy(enabled = isEnabled) }
            }
        }

        // Load Specific Tag
        viewModelScope.launch {
            // If the result is not an EditSensorModel, nothing below runs: isLoading stays true
            // and no session or account collection starts.
            val sensorData = sensorRepository.findSensor(args.sensorUuid)
            (sensorData as? EditSensorModel)?.let {
                // Update state with original and copy
                uiState.update { state ->
                    state.copy(originalSensor = it,
                               editedSensor = it,
                               isLoading = false,
                               currentMapFloorName = tagFetcher.findFloorName(it.mapFloorId, state.mapConfigs))
                }

                // Enable Session
                viewModelScope.launch {
                    sessionManager.sessionPaused = false
                    // Both flows feed one collector. A nonblank data value replaces the edited
                    // sensor's serialNfc, and a blank or missing one leaves the sensor as it is.
                    merge(sessionManager.sessionState,
                          sessionManager.connectionState.asQueryResults())
                            .collectLatest { queryResult ->
                                uiState.update { currentState ->
                                    val newSensorUuid = queryResult.data?.takeIf { d -> d.isNotBlank() }?.let { freshTag ->
                                        currentState.editedSensor?.copy(serialNfc = freshTag)
                                    } ?: currentState.editedSensor

                                    // Only a result that carries an error changes the selected
                                    // ids, to what h0 returns for them; otherwise they stay.
                                    val newSelectedIds = queryResult.error?.let {
                                        currentState.selectedAccountIds.h0(QueryErrorHandling.onError)
                                    } ?: currentState.selectedAccountIds

                                    currentState.copy(editedSensor = newSensorUuid,
                                                      selectedAccountIds = newSelectedIds)
                                }
                            }
                }

                // Sync Accounts
                viewModelScope.launch {
                    accountRepository.getAllAccountsFlow().collectLatest { dbData ->
                        uiState.update { currentState ->
                            val currentTagIds = currentState.editedSensor?.locationIds ?: emptyList()
                            // Containers are rebuilt from the edited sensor's locationIds on each
                            // account list emission, so they follow account changes as well as
                            // picked ids.
                            val newContainers = mergeTags(currentTagIds, dbData)

                            currentState.copy(accounts = dbData, containers = newContainers)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns containers in the order of ids and drops ids that match no account. For ids [3, 1,
     * 9] and accounts 1 and 3, the result is the container for 3, then the one for 1. A duplicate
     * id gives a duplicate container.
     */
    private fun mergeTags(ids: List<Long>, list: List<AccountDomainModel>): ArrayList<AccountContainer> {
        val matched = ids.mapNotNull { id ->
            list.find { it.id == id }
        }

        return matched.map {
            // A null account name becomes an empty string.
            AccountContainer(it.id, it.name ?: "", it.accountType)
        }.toCollection(ArrayList())
    }

    /**
     * The save runs only when both copies are present. The true one-shot is posted after the save
     * call returns, on viewModelScope's main dispatcher, which LiveData.value requires.
     */
    fun updateTag() {
        viewModelScope.launch {
            val editedSensor = uiState.value.editedSensor
            val originalSensor = uiState.value.originalSensor
            if (originalSensor != null && editedSensor != null) {
                sensorRepository.saveSensorEdit(originalSensor, editedSensor)
            }
            saveResult.value = OneShot(true)
        }
    }

    // What the edit screen (EditTagScreen) and its destination change on the form; each change
    // goes to the edited copy, the stored one stays as it was loaded.
    private fun edit(change: EditSensorModel.() -> EditSensorModel) =
        uiState.update { it.copy(editedSensor = it.editedSensor?.change()) }

    fun updateTagName(name: String) = edit { copy(name = name) }

    fun updateTagDescription(description: String) = edit { copy(description = description) }

    fun updateTagPlacement(placement: String) = edit { copy(location1 = placement) }

    fun updateTagActive(active: Boolean) = edit { copy(status = if (active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE) }

    fun updateOnSiteAccessPoint(accessPoint: Boolean) = edit { copy(onSiteAccessPoint = accessPoint) }

    /** The accounts picked on the account picker become the tag's. */
    fun resetSelectedContainers(ids: List<Long>) = uiState.update {
        // Sets locationIds and rebuilds containers in one update so the two match.
        it.copy(editedSensor = it.editedSensor?.copy(locationIds = ids), containers = mergeTags(ids, it.accounts))
    }

    /** The pin picked on the map, on the floor it was picked on. */
    fun applyMapPin(latitude: Double, longitude: Double, floorId: Long?) = uiState.update {
        // A null floorId keeps the sensor's current floor. A pin placed without a floor on a
        // sensor on floor 4 leaves mapFloorId at 4 and looks its name up again.
        val floor = floorId ?: it.editedSensor?.mapFloorId
        it.copy(editedSensor = it.editedSensor?.copy(latitude = latitude, longitude = longitude, mapFloorId = floor),
                currentMapFloorName = tagFetcher.findFloorName(floor, it.mapConfigs))
    }

    override fun onCleared() {
        Timber.d("EditTagViewModel onCleared")
        // Pauses the session that the sensor load unpaused.
        sessionManager.sessionPaused = true
    }
}
