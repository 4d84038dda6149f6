package app.password.ui

/*
 * Renamed names (see stubs/NAMES.md) of the forced reset's state: ChatEntry is its result type
 * (ForceResetResult), AttachmentEntry the result before any reset is sent (ForceResetPending).
 */

typealias ChatEntry = ForceResetResult

val AttachmentEntry: ForceResetResult get() = ForceResetPending

/** The view model's one state flow under the name the reset action writes it by. */
internal val ForceResetViewModel._uiState get() = stateFlow

/** The reset action under the view model's name (validate launches it with the state it checked). */
internal suspend fun ForceResetViewModel.performReset(state: ForceResetViewState) = performReset(this, state)
