package app.ui.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import snackbar.ReSnackbarHost

/* Renamed name (see stubs/NAMES.md): the report form's (ixdaro.old.IxdaRoScreen) snackbar host. */
@Composable
fun showSnackbarHost(hostState: SnackbarHostState, modifier: Modifier) = ReSnackbarHost(hostState, modifier)
