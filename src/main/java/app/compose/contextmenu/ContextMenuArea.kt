/*
 * Wraps content in a Box that opens a context menu at the pointer when the user right clicks. A
 * right click calls onOpen and then sets state.status to Open with the press position.
 * ContextMenuContent reads that status and draws the popup over the content while it stays Open.
 * Closing is handled through onDismiss and by whatever resets status.
 */
package app.compose.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.compose.internal.ComposableLambda
import common.RemoveLocationIdRef
import util.LatLngUtils

@Composable
fun ContextMenuArea(
    state: RemoveAccountReference,
    onDismiss: () -> Unit,
    style: RemoveLocationIdRef,
    modifier: Modifier,
    enabled: Boolean,
    onOpen: () -> Unit,
    contentHolder: ComposableLambda
) {
    Box(
        modifier = if (enabled) {
            // A right click opens the menu at the pointer position.
            modifier.pointerInput(state, onOpen) {
                // Keyed on state and onOpen, so this handler is restarted when they change.
                awaitPointerEventScope {
                    // The loop keeps listening after each click, so every right click reopens the
                    // menu at the new position.
                    while (true) {
                        onRightClickDown { downPosition ->
                            onOpen()
                            state.status.value = RemoveAccountReference.Status.Open(downPosition)
                        }
                    }
                }
            }
        } else {
            // When disabled, right clicks are ignored, but a menu that is already Open still
            // renders.
            modifier
        },
        propagateMinConstraints = true,
        contentAlignment = Alignment.TopStart
    ) {
        contentHolder()
        // It is placed after contentHolder, so in the Box it draws above the content.
        ContextMenuContent(state, onDismiss, Modifier, style)
    }
}

@Composable
fun ContextMenuContent(
    state: RemoveAccountReference,
    onDismiss: () -> Unit,
    modifier: Modifier,
    style: RemoveLocationIdRef
) {
    val status = state.status.value
    if (status is RemoveAccountReference.Status.Open) {
        // Keyed on status, so the rounded position is computed once per Open status and reused
        // across recompositions.
        val position = remember(status) { ContextMenuPosition(LatLngUtils.round(status.position)) }
        ContextMenuPopup(position, onDismiss, style)
    }
}
