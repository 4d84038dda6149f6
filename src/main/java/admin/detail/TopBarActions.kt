package admin.detail

import G0.c

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.R

/**
 * Top app bar actions: a save button, enabled while the state allows submitting.
 */
internal fun topBarActions(
    onSave: () -> Unit,
    state: DetailUiState,
): @Composable RowScope.() -> Unit = {
    c(
        onClick = { onSave() },
        enabled = state.canSubmit && !state.isSubmitting,
    ) {
        // The enclosing button is enabled only while canSubmit holds and no submit is running, so
        // a second save cannot start.
        Text(text = stringResource(R.string.action_save))
    }
}
