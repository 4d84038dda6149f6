/*
 * Holds the state of the beacon edit screen in one MutableStateFlow and changes it through
 * copy-on-update. Creating it starts two coroutines, one loading map configs and one loading the
 * sensor; once a sensor is found, a third follows the account list. Every form change goes to the
 * edited copy, and the original copy stays as loaded, so saving can pass both to the repository.
 * The floor name is recomputed from the map configs whenever the floor id changes, and finishing a
 * save is reported through saveCompleted.
 */
package app.beacon.create

import accounts.ui.AccountContainer
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.maps.config.MapConfigRepository
import app.oneshot.OneShot
import app.prefs.AppPreferences
import app.sensor.EditSensorModel
import app.sensor.SensorRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.enums.ActivityStatus
import editgroup.id

class EditBeaconViewModel(
    args: NavigationArgs.EditSensorArgs,
    accountRepository: AccountRepository,
    val sensorRepository: SensorRepository,
    @Suppress("UNUSED_PARAMETER") private val preferences: AppPreferences,
    private val labelRepository: MapConfigRepository
) :
    ViewModel() {

    /**
     * The form starts empty except for the sensor's id, with the creation date taken as the moment
     * the view model is built.
     */
    val uiState = MutableStateFlow(BeaconTopBarState(sensorUuid = args.sensorUuid, createDate = Date()))
    val saveCompleted = MutableLiveData<OneShot<Boolean>>()
    val alertEvent = MutableLiveData<OneShot<Triple<String, String, String>>?>()

    init {
        // The two launches run without a set order, so each reads what the other may already have
        // stored. Whichever finishes last sees both the configs and the floor id, so the floor
        // name ends up resolved either way.
        viewModelScope.launch {
            val list = labelRepository.refreshMapConfigs(false)
            uiState.update {
                it.copy(
                    mapConfigs = list,
                    floorName = labelRepository.findFloorName(it.edited?.mapFloorId, list)
                )
            }
        }
        viewModelScope.launch {
            val sensor = sensorRepository.findSensor(args.sensorUuid)
            // When the lookup yields no EditSensorModel, original and edited stay null, every edit
            // becomes a no-op, and the accounts are never loaded.
            if (sensor is EditSensorModel) {
                uiState.update {
                    it.copy(
                        original = sensor,
                        edited = sensor,
                        floorName = labelRepository.findFloorName(sensor.mapFloorId, it.mapConfigs)
                    )
                }
                // Launched only after the sensor is in state, so each account-list emission
                // resolves selections from the loaded locationIds; collectLatest keeps following
                // the flow for the view model's lifetime.
                viewModelScope.launch {
                    accountRepository.getAllAccountsFlow().collectLatest { accounts ->
                        uiState.update {
                            it.copy(
                                accounts = accounts,
                                selectedAccounts = toSelectedSensors(
                                    it.edited?.locationIds ?: emptyList(),
                                    accounts
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // Saves the edited beacon when both versions are loaded, then reports completion.
    fun updateBeacon() {
        viewModelScope.launch {
            val original = uiState.value.original
            val edited = uiState.value.edited
            // Without both copies nothing is saved, yet completion is still posted below as true.
            if (original != null && edited != null) {
                sensorRepository.saveSensor(original, edited)
            }
            saveCompleted.value = OneShot(true)
        }
    }

    // What the edit screen (EditBeaconScreen) and its destination change on the form; each change
    // goes to the edited copy, the stored one stays as it was loaded.
    private fun edit(change: EditSensorModel.() -> EditSensorModel) =
        uiState.update { it.copy(edited = it.edited?.change()) }

    fun updateBeaconName(name: String) = edit { copy(name = name) }

    fun updateBeaconDescription(description: String) = edit { copy(description = description) }

    fun updateBeaconPlacement(placement: String) = edit { copy(location1 = placement) }

    fun updateBeaconUuid(uuid: String) = edit { copy(beaconUuid = uuid) }

    /**
     * Text that isn't an integer, such as "12a" or "", sets the major id to null rather than
     * keeping the old one.
     */
    fun updateBeaconMajorId(major: String) = edit { copy(majorBeaconId = major.toIntOrNull()) }

    fun updateBeaconMinorId(minor: String) = edit { copy(minorBeaconId = minor.toIntOrNull()) }

    fun updateBeaconActive(active: Boolean) = edit { copy(status = if (active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE) }

    fun updateBeaconScanDistance(distance: Float) = edit { copy(maximumScanDistance = distance) }

    /**
     * A null floor id clears the floor, and its name is looked up again from the current configs.
     */
    fun updateFloor(floorId: Long?) = uiState.update {
        it.copy(edited = it.edited?.copy(mapFloorId = floorId), floorName = labelRepository.findFloorName(floorId, it.mapConfigs))
    }

    /**
     * Subtracting an element from a List removes only its first occurrence, so for [3, 5, 3] minus
     * 3 the result is [5, 3]; the result then goes through resetSelectedContainers.
     */
    fun removeLocationId(id: Long) = resetSelectedContainers(uiState.value.edited?.locationIds.orEmpty() - id)

    fun setBeaconPhoto(path: String) = edit { copy(filePath = path) }

    /** The accounts picked on the account picker become the beacon's. */
    fun resetSelectedContainers(ids: List<Long>) = uiState.update {
        // The selected accounts are rebuilt from the same ids, so they always match the beacon's
        // locationIds.
        it.copy(edited = it.edited?.copy(locationIds = ids), selectedAccounts = toSelectedSensors(ids, it.accounts))
    }

    /** The pin picked on the map, on the floor it was picked on. */
    fun applyMapPin(latitude: Double, longitude: Double, floorId: Long?) = uiState.update {
        // A null floorId keeps the current floor: applyMapPin(1.0, 2.0, null) on floor 7 moves the
        // pin and leaves floor 7 and its name.
        it.copy(
            edited = it.edited?.copy(latitude = latitude, longitude = longitude, mapFloorId = floorId ?: it.edited?.mapFloorId),
            floorName = labelRepository.findFloorName(floorId ?: it.edited?.mapFloorId, it.mapConfigs),
        )
    }

    /** The beacon picked on the scanner: its ids (a missing or non-numeric major or minor is kept). */
    fun onBeaconScannerSelected(uuid: String?, major: String?, minor: String?) = edit {
        // For example, a major of "abc" keeps the stored majorBeaconId, while "12" replaces it
        // with 12.
        copy(
            beaconUuid = uuid ?: beaconUuid,
            majorBeaconId = major?.toIntOrNull() ?: majorBeaconId,
            minorBeaconId = minor?.toIntOrNull() ?: minorBeaconId,
        )
    }

    companion object {

        // Resolves the ids to known accounts, skipping ids without a match.
        private fun toSelectedSensors(
            ids: List<Long>,
            accounts: List<AccountDomainModel>
        ): List<AccountContainer> {
            // A duplicated id yields a duplicate container, and an account without a name gets an
            // empty one.
            return ids.mapNotNull { id -> accounts.find { t -> t.id == id } }
                .map { AccountContainer(it.id, it.name ?: "", it.accountType) }
        }
    }
}
