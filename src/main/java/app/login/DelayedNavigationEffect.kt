package app.login

import androidx.compose.material.ModalBottomSheetState

private suspend inline fun DelayedNavigationEffect(
    sheetState: ModalBottomSheetState
) {
    // Takes no condition; every call goes straight to sheetState.hide().
    sheetState.hide()
}
