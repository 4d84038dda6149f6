package G0

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

/*
 * R8-renamed names (stubs/NAMES.md) of material 1.7.6: z4_2 is SnackbarHostState, whose a(message,
 * duration) is showSnackbar without the action label R8 dropped (always null); n4_2 is
 * SnackbarDuration and P4_2 SnackbarResult.
 */
typealias z4_2 = SnackbarHostState
typealias n4_2 = SnackbarDuration
typealias P4_2 = SnackbarResult

suspend fun SnackbarHostState.a(message: String, duration: SnackbarDuration): SnackbarResult =
    showSnackbar(message, null, duration)
