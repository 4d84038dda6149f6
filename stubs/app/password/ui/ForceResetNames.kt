package app.password.ui

/** The reset action under the view model's name (validate launches it with the state it checked). */
internal suspend fun ForceResetViewModel.performReset(state: ForceResetViewState) = performReset(this, state)
