package app.lornetix.ui

import kotlinx.coroutines.flow.update

/**
 * Resets the closed-dialog flag with an atomic compare-and-set update of the UI state.
 */
internal fun IncidentCloseViewModel.clearTransientFlags() {
    // The update lambda may run more than once if another writer changes the state first, so it
    // must stay free of side effects.
    _uiState.update { state ->
        state.copy(
            showClosedDialog = false,
        )
    }
}
