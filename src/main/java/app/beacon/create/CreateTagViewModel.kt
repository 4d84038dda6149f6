package app.beacon.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.network.api.ApiClientProvider
import app.oneshot.OneShot
import app.oneshot.data
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import app.zenrevo.SessionManager
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import timber.log.Timber

/** The new NFC tag as the form holds it (CreateTagScreen's CreateTagContent). */
data class CreateTagUiState(
    val uuid: String,
    val name: String = "",
    val description: String = "",
    val serial: String = "",
    val photoPath: String? = null,
    val locationIds: List<Long> = emptyList(),
    val accounts: List<AccountDomainModel> = emptyList(),
    val latitude: Double? = null,
    val longitude: Double? = null,
    val placement: String = "",
    val active: Boolean = true,
    val onSite: Boolean = false,
    val mapFloorId: Long? = null,
    val isSaving: Boolean = false,
    val failed: Boolean = false,
) {
    /** A tag needs a name and a serial. */
    val isFormValid: Boolean get() = name.isNotBlank() && serial.isNotBlank()
}

/** The app's theme, as the tag form reads it. */
fun AppPreferences.getCurrentTheme(): Theme = getTheme()

/**
 * The create-tag form (CreateTagDestination): the serial comes from the link or from a scanned tag
 * (sync is unpaused while this model lives); the tag is posted to `{base}/api/v1/sensor` and the
 * server's answer stored through [ConfigSyncer].
 */
class CreateTagViewModel(
    args: NavigationArgs.CreateTagArgs,
    private val preferences: AppPreferences,
    private val api: ApiClientProvider,
    private val sessionManager: SessionManager,
    private val configSyncer: ConfigSyncer,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /** The stored tag's name, once it is created (the form toasts it and leaves). */
    val tagName = MutableLiveData<OneShot<String>>()

    /** The uuid, name and serial of a tag stored by "Save and new" (the form has started over). */
    val savedNew = MutableLiveData<OneShot<Triple<String, String, String>>>()

    /** Where the form's theme comes from. */
    val themeManager: AppPreferences get() = preferences

    val state = MutableStateFlow(CreateTagUiState(uuid = newUuid(), serial = args.serial.orEmpty()))

    private fun newUuid() = "${System.currentTimeMillis()}.${UUID.randomUUID()}"

    init {
        viewModelScope.launch {
            sessionManager.setSyncPaused(false)
            sessionManager.sessionState.collectLatest { scanned ->
                scanned.data?.takeIf { it.isNotEmpty() }?.let { serial -> state.update { it.copy(serial = serial) } }
            }
        }
    }

    override fun onCleared() {
        sessionManager.setSyncPaused(true)
    }

    fun updateTagName(name: String) = state.update { it.copy(name = name) }

    fun updateTagDescription(description: String) = state.update { it.copy(description = description) }

    fun updateTagSerial(serial: String) = state.update { it.copy(serial = serial) }

    fun updateTagPlacement(placement: String) = state.update { it.copy(placement = placement) }

    fun updateTagActive(active: Boolean) = state.update { it.copy(active = active) }

    fun updateTagOnSite(onSite: Boolean) = state.update { it.copy(onSite = onSite) }

    fun updateFloor(floorId: Long?) = state.update { it.copy(mapFloorId = floorId) }

    fun removeLocationId(id: Long) = state.update { it.copy(locationIds = it.locationIds - id) }

    fun setTagPhoto(filePath: String) = state.update { it.copy(photoPath = filePath.ifEmpty { null }) }

    fun resetSelectedContainers(containerIds: List<Long>) {
        state.update { it.copy(locationIds = containerIds) }
        viewModelScope.launch { val all = accountRepository.getAccounts(); state.update { it.copy(accounts = all) } }
    }

    fun applyMapPin(latitude: Double, longitude: Double, accountId: Long?) = state.update {
        it.copy(latitude = latitude, longitude = longitude, locationIds = accountId?.let(::listOf) ?: it.locationIds)
    }

    /** Posts the tag as [createTag] does; once stored, [savedNew] carries it and the form starts over, empty. */
    fun createTagAndNew() = save(andNew = true)

    /** Posts the tag (serial uppercased, blank text sent as null); [tagName] carries its name once stored. */
    fun createTag() = save(andNew = false)

    private fun save(andNew: Boolean) {
        val form = state.value
        if (!form.isFormValid || form.isSaving) return
        state.update { it.copy(isSaving = true, failed = false) }
        viewModelScope.launch {
            val id = try {
                val response = api.client.api.postSensor(
                    "${preferences.clusterUrl}/api/v1/sensor",
                    "application/json",
                    SensorApiModel(
                        uuid = form.uuid,
                        serialNfc = form.serial.trim().uppercase(Locale.ROOT),
                        name = form.name.trim(),
                        type = SensorType.DEFAULT,
                        status = if (form.active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE,
                        description = form.description.trim().ifEmpty { null },
                        location1 = form.placement.trim().ifEmpty { null },
                        onSiteAccessPoint = form.onSite,
                        mapFloorId = form.mapFloorId,
                        latitude = form.latitude,
                        longitude = form.longitude,
                        locationIds = form.locationIds,
                    ),
                )
                if (response.raw().isSuccessful) response.body()?.also { configSyncer.syncSensor(it) }?.id else null
            } catch (e: Exception) {
                Timber.e(e, "createTag")
                null
            }
            state.update { it.copy(isSaving = false, failed = id == null) }
            if (id != null && andNew) {
                state.value = CreateTagUiState(uuid = newUuid())
                savedNew.value = OneShot(Triple(form.uuid, form.name.trim(), form.serial.trim().uppercase(Locale.ROOT)))
            } else if (id != null) tagName.value = OneShot(form.name.trim())
        }
    }
}
