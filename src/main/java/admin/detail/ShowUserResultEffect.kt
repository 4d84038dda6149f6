/*
 * Turns the outcome of a user save into one-off feedback. Success gets a blocking dialog,
 * validation, conflict and general failure results get a short snackbar, and any other
 * UserEditError gets nothing.
 */
package admin.detail

import android.content.Context

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import app.R
import app.user.UserEditError
import app.user.UserEditSaved
import app.user.UserEditConflict
import app.user.UserEditFailed
import app.user.UserEditValidationError

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Show feedback after a user save attempt.
 */
@Composable
internal fun ShowUserResultEffect(
    result: UserEditError,
    snackbarHostState: SnackbarHostState,
    context: Context,
    onDismiss: Function0<Unit>,
) {
    // Keyed on null, the effect starts once when this composable enters composition and does not
    // restart if result changes while it stays composed.
    LaunchedEffect(null) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the effect
        // coroutine stays active for that long.
        when (result) {
            is UserEditSaved -> {
                val alertDialog = MaterialAlertDialogBuilder(context)
                alertDialog.setTitle(context.getString(R.string.user_saved))
                alertDialog.setMessage(context.getString(R.string.language_restart_required))
                // The dialog is not cancelable, so it closes only through the OK button, which is
                // also the only path that calls onDismiss.
                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton(android.R.string.ok) { _, _ -> onDismiss() }
                alertDialog.create().show()
            }
            is UserEditValidationError ->
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.validationerror_invalid_input),
                    duration = SnackbarDuration.Short,
                )
            is UserEditConflict ->
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.conflict_data_version),
                    duration = SnackbarDuration.Short,
                )
            is UserEditFailed ->
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.error_generic_title),
                    duration = SnackbarDuration.Short,
                )
            else -> Unit
        }
    }
}
