/*
 * Shows a short snackbar for the state's error and runs onDismiss when it ends dismissed; ordinals
 * 0 to 2 pick string resources and any other ordinal throws.
 */
package app.incidents.ui

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import net.cylerel.app.R
import androidx.compose.material.SnackbarResult

internal suspend fun IncidentErrorSnackbarEffect(
    state: IxdaRoViewState,
    snackbarHostState: SnackbarHostState,
    context: Context,
    onDismiss: () -> Unit
) {
    // A null error returns before any message is built or shown.
    val error = state.error ?: return
    // The message is picked by the error's position in its enum.
    val message = when (error.ordinal) {
        0 ->
            context.getString(R.string.incident_error_no_location)
        1 ->
            context.getString(R.string.incident_error_location_outside)
        2 ->
            context.getString(R.string.incident_error_location_inside)
        else -> throw NoWhenBranchMatchedException()
    }
    // Suspends until the snackbar leaves the screen; only a Dismissed result calls onDismiss.
    val result = snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
    if (result == SnackbarResult.Dismissed) {
        onDismiss()
    }
}
