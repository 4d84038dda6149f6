package app.monitor.edit

import app.oneshot.OneShot
import kotlinx.coroutines.flow.update

// Marks the state as editing while the change is submitted, then publishes the result once.
suspend fun EditMonitorViewModel.editMonitor(
    original: EditMonitorModel,
    edited: EditMonitorModel
) {
    state.update { it.copy(editing = true) }
    val result = editUseCase.run(original, edited)
    // The result is published before editing is cleared, so observers see it while editing is
    // still true.
    updateEvent.value = OneShot(result)
    state.update { it.copy(editing = false) }
}
