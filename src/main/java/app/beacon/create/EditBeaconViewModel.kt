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

/**
 * Field loads run in parallel and may finish in any order; each update below fills in whatever the
 * other has left.
 */
class EditBeaconViewModel(
    args: NavigationArgs.EditSensorArgs,
    accountRepository: AccountRepository,
    private val sensorRepository: SensorRepository,
    @Suppress("UNUSED_PARAMETER") private val mediaRepository: AppPreferences,
    private val labelRepository: MapConfigRepository
) :
    ViewModel() {

    /**
     * createDate is the time this ViewModel was created.
     */
    val uiState = MutableStateFlow(BeaconTopBarState(sensorUuid = args.sensorUuid, createDate = Date()))
    val saveCompleted = MutableLiveData<OneShot<Boolean>>()
    val alertEvent = MutableLiveData<OneShot<Triple<String, String, String>>?>()

    init {
        viewModelScope.launch {
            // edited may still be null here, so floorName can stay unresolved until the sensor
            // load fills it in.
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
            // Any other result leaves original and edited null, so updateBeacon saves nothing.
            if (sensor is EditSensorModel) {
                uiState.update {
                    it.copy(
                        original = sensor,
                        edited = sensor,
                        floorName = labelRepository.findFloorName(sensor.mapFloorId, it.mapConfigs)
                    )
                }
                viewModelScope.launch {
                    // Starts only after edited is set, because the selection comes from its
                    // locationIds. It re-derives the selection on every account emission.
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
            if (original != null && edited != null) {
                sensorRepository.saveSensor(original, edited)
            }
            // Posted whether or not a save happened.
            saveCompleted.value = OneShot(true)
        }
    }

    companion object {

        // Resolves the ids to known accounts, skipping ids without a match.
        private fun toSelectedSensors(
            ids: List<Long>,
            accounts: List<AccountDomainModel>
        ): List<AccountContainer> {
            // Keeps the order of ids, and repeats an account for a repeated id. Example: ids [3,
            // 7] with only account 7 known gives [7].
            return ids.mapNotNull { id -> accounts.find { t -> t.id == id } }
                .map { AccountContainer(it.id, it.name ?: "", it.accountType) }
        }
    }
}
