/*
 * Wraps the material SnackbarHost, so the snackbars shown through the given SnackbarHostState
 * appear where this host is placed.
 */
package snackbar

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Where a screen's snackbars show. */
@Composable
fun ReSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(hostState = hostState, modifier = modifier)
}
