package app.beacon.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.ApiClientProvider
import app.oneshot.OneShot
import app.oneshot.data
import app.prefs.AppPreferences
import app.zenrevo.SessionManager
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import retrofit2.a
import retrofit2.b
import retrofit2.l
import timber.log.Timber

/** The new NFC tag as the form holds it; [created] is the stored tag's server id, once. */
data class CreateTagUiState(
    val uuid: String,
    val name: String = "",
    val description: String = "",
    val serial: String = "",
    val photoPath: String? = null,
    val locationIds: List<Long> = emptyList(),
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isSaving: Boolean = false,
    val failed: Boolean = false,
    val created: OneShot<Long>? = null,
) {
    /** A tag needs a name and a serial. */
    val isFormValid: Boolean get() = name.isNotBlank() && serial.isNotBlank()
}

/**
 * The create-tag form (CreateTagDestination): the serial comes from the link or from a scanned tag
 * (sync is unpaused while this model lives); the tag is posted to `{base}/api/v1/sensor`.
 */
class CreateTagViewModel(
    args: NavigationArgs.CreateTagArgs,
    private val preferences: AppPreferences,
    private val api: ApiClientProvider,
    private val sessionManager: SessionManager,
) : ViewModel() {

    val state = MutableStateFlow(
        CreateTagUiState(
            uuid = "${System.currentTimeMillis()}.${UUID.randomUUID()}",
            serial = args.serial.orEmpty(),
        )
    )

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

    fun setTagPhoto(filePath: String) = state.update { it.copy(photoPath = filePath.ifEmpty { null }) }

    fun resetSelectedContainers(containerIds: List<Long>) = state.update { it.copy(locationIds = containerIds) }

    fun applyMapPin(latitude: Double, longitude: Double, accountId: Long?) = state.update {
        it.copy(latitude = latitude, longitude = longitude, locationIds = accountId?.let(::listOf) ?: it.locationIds)
    }

    /** Posts the tag (serial uppercased, blank text sent as null); [CreateTagUiState.created] carries its id. */
    fun createTag() {
        val form = state.value
        if (!form.isFormValid || form.isSaving) return
        state.update { it.copy(isSaving = true, failed = false) }
        viewModelScope.launch {
            val id = try {
                val response = api.client.api.postSensor(
                    "${preferences.deviceToken}/api/v1/sensor",
                    "application/json",
                    SensorApiModel(
                        uuid = form.uuid,
                        serialNfc = form.serial.trim().uppercase(Locale.ROOT),
                        name = form.name.trim(),
                        type = SensorType.DEFAULT,
                        status = ActivityStatus.ACTIVE,
                        description = form.description.trim().ifEmpty { null },
                        latitude = form.latitude,
                        longitude = form.longitude,
                        locationIds = form.locationIds,
                    ),
                )
                if (response.a.l()) response.b?.id else null
            } catch (e: Exception) {
                Timber.e(e, "createTag")
                null
            }
            state.update { it.copy(isSaving = false, failed = id == null, created = id?.let(::OneShot)) }
        }
    }
}
