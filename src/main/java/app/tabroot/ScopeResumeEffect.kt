/*
 * Suspends until the given bottom sheet state has finished hiding its sheet.
 */
package app.tabroot

import androidx.compose.material.ModalBottomSheetState

suspend fun scopeResumeEffect(
    contracts: ModalBottomSheetState,
) {
    contracts.hide()
}
