/*
 * Suspends in sheetState.hide(), so the calling coroutine resumes only after the hide ends.
 */
package app.login

import androidx.compose.material.ModalBottomSheetState

internal suspend inline fun ResetNavigationEffect(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
