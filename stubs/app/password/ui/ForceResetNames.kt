package app.password.ui

/** The view model's one state flow under the name the reset action writes it by. */
internal val ForceResetViewModel._uiState get() = stateFlow

/** The reset action under the view model's name (validate launches it with the state it checked). */
internal suspend fun ForceResetViewModel.performReset(state: ForceResetViewState) = performReset(this, state)
