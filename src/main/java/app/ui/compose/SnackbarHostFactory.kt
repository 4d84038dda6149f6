/*
 * Builds a full-width snackbar host anchored to the bottom. Each snackbar shown through the given
 * host state is drawn as an ErrorMessage in the theme's snackbar colour. Its message area shows
 * SnackbarMessageContent with the caller's text and onDismiss, not text taken from the snackbar
 * data.
 */
package app.ui.compose

import G0.ContentColorLocals
import G0.ErrorMessage
import G0.SnackbarDataX
import G0.SnackbarHostStateX
import G0.SnackbarHostX
import app.session.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.snackbarContainer

object SnackbarHostFactory {
    @Composable
    fun showSnackbarHost(
        snackbarHostState: SnackbarHostStateX,
        modifier: Modifier,
        text: String? = null,
        onDismiss: () -> Unit = {},
    ) {
        SnackbarHostX(
            hostState = snackbarHostState,
            modifier = modifier.fillMaxWidth().wrapContentHeight(Alignment.Bottom),
        ) { data: SnackbarDataX ->
            ErrorMessage(
                modifier = Modifier.padding(16.dp),
                message = {
                    SnackbarMessageContent(text = text, onDismiss = onDismiss)
                },
                containerColor = ContentColorLocals.current.snackbarContainer,
            ) {
                // This action dismisses only the snackbar currently shown by the host. The
                // caller's onDismiss is wired separately into the message content, so the two
                // paths do not trigger each other.
                data.dismiss()
            }
        }
    }
}
