package app.tabroot

import androidx.compose.material.ModalBottomSheetState

/**
 * Runs the given state's suspending call.
 */
suspend fun TabRootCoroutine(model: ModalBottomSheetState) {
    // Any exception thrown by model.hide() reaches the caller unchanged.
    model.hide()
}
