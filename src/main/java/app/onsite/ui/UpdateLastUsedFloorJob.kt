package app.onsite.ui

import java.util.Date
import net.cylerel.app.maps.PinSelectionMapViewModel

/**
 * Coroutine that stores the current time as the last use of the selected map floor,
 * or of the initial map floor when none is selected.
 */
class UpdateLastUsedFloorJob(
    private val viewModel: PinSelectionMapViewModel
){

    /**
     * The selected floor wins over the initial one; with neither set, nothing is stored.
     */
    suspend fun updateLastUsedMapFloor() {
        (viewModel.state.value.selectedMapFloorId
            ?: viewModel.state.value.mapFloorId
            )?.let {
                viewModel.mapConfigRepository.updateLastUsedMapFloor(it, Date())
            }
    }
}
