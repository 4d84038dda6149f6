package G0

import androidx.compose.material.ModalBottomSheetState

/*
 * R8-renamed name (stubs/NAMES.md): G0.Q2_2 is material 1.7.6 ModalBottomSheetState; b() is
 * hide() and c() is show().
 */
typealias Q2_2 = ModalBottomSheetState

suspend fun ModalBottomSheetState.b() = hide()
suspend fun ModalBottomSheetState.c() = show()
