package admin.monitors.addsensor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oneshot.OneShot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

class AddSensorToMonitorViewModel(
    uuid: NavigationArgs.AddSensorToMonitorArgs,
    val useCase: AddSensorToMonitorUseCase
) :
    ViewModel() {

    /**
     * Loading stays true until the sensor flow first emits.
     */
    val state = MutableStateFlow(
        AddSensorToMonitorViewState(
            sensorUuid = uuid.uuid,
            sensor = null,
            loading = true,
            isUpdating = false,
            monitorIds = listOf(),
            monitors = listOf(),
            results = emptyMap(),
        )
    )
    val loadingLiveData = MutableLiveData<OneShot<Boolean>>()


    init {
        viewModelScope.launch {
            // Each emission replaces the sensor and clears loading, even when the sensor is null.
            useCase.observeSensor(uuid.uuid).collectLatest {
                state.update { current -> current.copy(sensor = it, loading = false) }
            }
        }
    }

    /** Changes the state (the destination sets the monitors picked in the monitor picker). */
    fun updateUI(change: AddSensorToMonitorViewState.() -> AddSensorToMonitorViewState) = state.update(change)

    /** Shows the picked monitors ([LoadMonitorsLambda]). */
    suspend fun loadSelectedMonitors(monitorIds: List<Long>) = LoadMonitorsLambda(this, monitorIds)()

    /** Adds the sensor (by its server id) to each picked monitor (Add on the top bar). */
    fun addSensorToMonitors() {
        val sensor = state.value.sensor ?: return
        viewModelScope.launch { updateMonitors(sensor.serverId) }
    }
}
