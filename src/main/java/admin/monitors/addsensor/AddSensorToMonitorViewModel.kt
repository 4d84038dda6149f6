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
}
