package app.incidents.ui

import android.content.Context
import G0.n4_2
import G0.z4_2
import net.cylerel.app.R
import G0.a

internal suspend fun IncidentErrorSnackbarEffect(
    state: IxdaRoViewState,
    snackbarHostState: z4_2,
    context: Context,
    onDismiss: () -> Unit
) {
    // With no error the function returns at once: no snackbar is shown and onDismiss is not
    // called.
    val error = state.error ?: return
    // The message is picked by the error's position in its enum.
    val message = when (error.ordinal) {
        0 ->
            context.getString(R.string.incident_error_no_location)
        1 ->
            context.getString(R.string.incident_error_location_outside)
        // Any ordinal above 2 throws, so a new error value needs its own branch here.
        2 ->
            context.getString(R.string.incident_error_location_inside)
        else -> throw NoWhenBranchMatchedException()
    }
    val result = snackbarHostState.a(message, n4_2.Short)
    // onDismiss runs only for a Dismissed result.
    if (result == G0.P4_2.Dismissed) {
        onDismiss()
    }
}
