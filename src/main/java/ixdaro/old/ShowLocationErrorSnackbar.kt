/*
 * Shows a short snackbar for the state's location error, if there is one. It calls onDismiss only
 * when the host reports the snackbar as dismissed.
 */
package ixdaro.old

import G0.P4_2
import G0.n4_2
import G0.z4_2

import android.content.Context

import net.cylerel.app.R
import G0.a

suspend fun ShowLocationErrorSnackbar(
    state: IxdaRoState,
    snackbarHostState: z4_2,
    context: Context,
    onDismiss: () -> Unit
) {
    // With no location error it returns at once and shows nothing.
    val errorKind = state.locationError ?: return
    // The message is chosen by the declaration order of the error kinds.
    val resId = when (errorKind.ordinal) {
        0 -> R.string.error_location
        1 -> R.string.location_error_try_again_later
        2 -> R.string.incident_create_location_access
        else -> throw NoWhenBranchMatchedException()
    }
    val result = snackbarHostState.a(context.getString(resId), n4_2.Short)
    if (result == P4_2.Dismissed) onDismiss()
}
