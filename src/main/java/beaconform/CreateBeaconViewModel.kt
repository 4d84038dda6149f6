package beaconform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.maps.config.MapConfigUseCase
import app.maps.config.MapFloorConfigDomainModel
import app.oneshot.OneShot
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import events.Event
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import app.network.api.ApiClientProvider
import timber.log.Timber

/** The new BLE beacon as the form holds it (CreateBeaconDestination copies the pickers' results into it). */
data class BeaconForm(
    val name: String = "",
    val description: String = "",
    val uuid: String? = null,
    val major: Int? = null,
    val minor: Int? = null,
    val beaconPhotoFilePath: String? = null,
    val locationIds: List<Long> = emptyList(),
    val placeId: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)

/** The beacon form: the beacon, its photo's date, the accounts to pick from and the picked ones, the stored map floors and the pin's; [created] is the stored beacon's server id, once. */
data class CreateBeaconUiState(
    val sensorUuid: String,
    val beacon: BeaconForm = BeaconForm(),
    val photoDate: Date? = null,
    val containers: List<AccountDomainModel> = emptyList(),
    val selectedContainers: List<AccountDomainModel> = emptyList(),
    val places: List<MapFloorConfigDomainModel> = emptyList(),
    val selectedPlace: MapFloorConfigDomainModel? = null,
    val isSaving: Boolean = false,
    val failed: Boolean = false,
    val created: OneShot<Long>? = null,
) {
    /** A beacon needs a name and its three identifiers. */
    val isFormValid: Boolean
        get() = beacon.name.isNotBlank() && !beacon.uuid.isNullOrBlank() && beacon.major != null && beacon.minor != null
}

/** Finds the picked map floor among the form's floors. */
class PlaceFinder {
    fun find(placeId: Long?, places: List<MapFloorConfigDomainModel>): MapFloorConfigDomainModel? =
        places.firstOrNull { it.id == placeId }
}

/**
 * The create-beacon form (CreateBeaconDestination): the beacon is posted to `{base}/api/v1/sensor`
 * as a BEACON sensor and the server's answer stored through [ConfigSyncer].
 */
class CreateBeaconViewModel(
    private val preferences: AppPreferences,
    private val api: ApiClientProvider,
    private val configSyncer: ConfigSyncer,
    accountRepository: AccountRepository,
    mapConfigs: MapConfigUseCase,
) : ViewModel() {

    val uiState = MutableStateFlow(CreateBeaconUiState(sensorUuid = "${System.currentTimeMillis()}.${UUID.randomUUID()}"))

    /** A beacon picked on the scanner: its uuid, major and minor as scanned (the form's identifier fields take them). */
    val nearby = MutableStateFlow<Event<Triple<String, String, String>>?>(null)

    val placeFinder = PlaceFinder()

    init {
        viewModelScope.launch {
            val accounts = accountRepository.getAccounts()
            uiState.update { it.copy(containers = accounts, selectedContainers = selectContainers(it.beacon.locationIds, accounts)) }
            val floors = mapConfigs.refreshMapConfigs(false).flatMap { it.mapFloorConfigs }
            uiState.update { it.copy(places = floors, selectedPlace = placeFinder.find(it.beacon.placeId, floors)) }
        }
    }

    fun updateUI(change: CreateBeaconUiState.() -> CreateBeaconUiState) = uiState.update(change)

    fun updateBeacon(change: BeaconForm.() -> BeaconForm) = uiState.update { it.copy(beacon = it.beacon.change()) }

    /** Posts the beacon (its uuid uppercased, blank text sent as null); [CreateBeaconUiState.created] carries its id. */
    fun createBeacon() {
        val form = uiState.value
        if (!form.isFormValid || form.isSaving) return
        uiState.update { it.copy(isSaving = true, failed = false) }
        val beacon = form.beacon
        viewModelScope.launch {
            val id = try {
                val response = api.client.api.postSensor(
                    "${preferences.clusterUrl}/api/v1/sensor",
                    "application/json",
                    SensorApiModel(
                        uuid = form.sensorUuid,
                        name = beacon.name.trim(),
                        type = SensorType.BEACON,
                        status = ActivityStatus.ACTIVE,
                        beaconUuid = beacon.uuid?.trim()?.uppercase(Locale.ROOT),
                        majorBeaconId = beacon.major,
                        minorBeaconId = beacon.minor,
                        mapFloorId = beacon.placeId,
                        description = beacon.description.trim().ifEmpty { null },
                        latitude = beacon.latitude,
                        longitude = beacon.longitude,
                        locationIds = beacon.locationIds,
                    ),
                )
                response.body()?.takeIf { response.isSuccessful }?.also { configSyncer.syncSensor(it) }?.id
            } catch (e: Exception) {
                Timber.e(e, "createBeacon")
                null
            }
            uiState.update { it.copy(isSaving = false, failed = id == null, created = id?.let(::OneShot)) }
        }
    }

    companion object {
        /** The accounts among [containers] whose ids were picked. */
        fun selectContainers(locationIds: List<Long>, containers: List<AccountDomainModel>): List<AccountDomainModel> =
            containers.filter { it.accountId in locationIds }
    }
}
